/*
 * Stand-in for the mobile ads SDK's entry point. It reaches no ad service: initialising takes the app
 * id and does nothing more, and the rewarded ad it hands out never loads.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class i {

    /** Initialises the ads SDK. */
    public static void a(Context context, String appId) {
    }

    /** The rewarded video ad. */
    public static com.google.android.gms.ads.reward.b a(Context context) {
        return new com.google.android.gms.ads.reward.b();
    }
}
