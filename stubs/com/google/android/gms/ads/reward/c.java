/* Stand-in for the mobile ads SDK's rewarded video listener. */
package com.google.android.gms.ads.reward;

public interface c {

    /** The user earned the reward. */
    void a(a reward);

    /** The ad failed to load. */
    void c(int errorCode);

    void l();

    void m();

    void n();

    void o();

    void p();

    void q();
}
