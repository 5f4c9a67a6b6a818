/*
 * Stand-in for the mobile ads SDK's rewarded video ad. No ad ever loads, so nothing is shown and no
 * reward is given; it only keeps the ad unit last asked for.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    /** The ad unit of the last load request. */
    public String adUnitId;

    /** Whether an ad is loaded: never. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
    }

    public void loadAd(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
    }
}
