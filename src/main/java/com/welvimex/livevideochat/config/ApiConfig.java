package com.welvimex.livevideochat.config;

/**
 * Ad unit ids, store addresses and the parts of the launch screen's native configuration. The
 * ad-config fetch replaces the Google ids that it carries.
 */
public class ApiConfig {
    public static String googleInterstitialId = "";
    public static String googleInterstitialIdSecondary = "";
    public static String googleAppOpenId = "";
    public static String facebookInterstitialId = "";
    public static String facebookNativeId = "";
    public static String facebookTestDeviceId = "";
    public static String unityGameId = "";
    public static String unityPlacementId = "";
    public static String moreAppUrl = "https://play.google.com/store/apps";
    /**
     * The package name completes it.
     */
    public static String shareUrl = "https://play.google.com/store/apps/details?id=";
    public static String defaultChannel = "lobby";
    public static String signalingUrl = "ws://signaling.example:8090/";
    public static String configPart0 = "";
    public static String configPart1 = "";
    public static String configPart2 = "";
    public static String configPart3 = "";
    public static String configPart4 = "";
    public static String configPart5 = "";
    public static String configPart6 = "";
}
