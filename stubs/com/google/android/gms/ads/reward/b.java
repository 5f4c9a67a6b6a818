/*
 * Stand-in for the mobile ads SDK's rewarded video ad. No ad ever loads, so nothing is shown and no
 * reward is given; it only keeps the ad unit last asked for.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

public class b {
    /** The ad unit of the last load request. */
    public String adUnitId;

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad. */
    public void b() {
    }

    /** Sets the listener. */
    public void a(c listener) {
    }

    /** Pause. */
    public void a(Context context) {
    }

    /** Resume. */
    public void b(Context context) {
    }

    /** Destroy. */
    public void c(Context context) {
    }

    /** Requests an ad for the ad unit. */
    public void a(String adUnitId, com.google.android.gms.ads.c request) {
        this.adUnitId = adUnitId;
    }
}
