package com.rentario.videoplayer2019.utils;

/**
 * Ad ids of the player. These are placeholders that name no real account.
 */
public class AppConstants {
    public static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    public static final String REWARDED_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
}
