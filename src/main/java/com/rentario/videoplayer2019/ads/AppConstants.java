package com.rentario.videoplayer2019.ads;

/**
 * Ad ids of the list screens. These are placeholders that name no real account.
 */
public class AppConstants {
    public static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    public static final String REWARDED_AD_ID = "ca-app-pub-0000000000000000/0000000000";
}
