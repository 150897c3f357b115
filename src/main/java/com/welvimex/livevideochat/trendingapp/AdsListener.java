/*
 * Accepts an app id and name but stores and returns nothing.
 */
package com.welvimex.livevideochat.trendingapp;

public class AdsListener {
    public void setAppId(String appId) {

    }

    public void setAppName(String appName) {

    }
}
