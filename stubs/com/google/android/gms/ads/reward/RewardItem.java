/* Stand-in for the mobile ads SDK's reward item; the stand-in never gives one. */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
