/*
 * Holds the is_webrtc flag value, which the config task stores under AdsConfig.IS_WEBRTC_KEY.
 */
package com.welvimex.livevideochat.trendingapp;

public class WebrtcFlag {
    public int value;

    public int getValue() {
        return this.value;
    }

    public void setSummary(String str) {
    }

    public void setValue(int i) {
        this.value = i;
    }
}
