/*
 * Mutable static endpoint settings: two host strings that start empty, and two query suffixes that
 * each select a method.
 */
package com.welvimex.livevideochat.constants;

public class ApiUrls {
    public static String baseUrl = "";
    public static String apiHost = "";
    public static String getChannelPath = "?method=getChannel";
    public static String leavePath = "?method=leave";
}
