/*
 * Stand-in for the mobile ads SDK's entry point. It reaches no ad service: initialising takes the app
 * id and does nothing more, and the rewarded ad it hands out never loads.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
