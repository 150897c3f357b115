package com.welvimex.livevideochat.constants;

/**
 * The Agora call's channel, as the API server's getChannel gave it, and the server's last message.
 */
public class AppConfig {
    public static String appId = "";
    public static String token = "";
    public static String channelName = "";
    public static String success = "";
    public static String message = "";
    public static String isRequested = "";
    public static String isConnected = "";
}
