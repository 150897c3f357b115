/*
 * Holds the integer value of the ads_type flag, which the config task copies into preferences
 * under AdsConfig.EXTRA_PARAMETER_KEY.
 */
package com.welvimex.livevideochat.trendingapp;

public class AdsTypeFlag {
    private int value;

    public int getValue() {
        return this.value;
    }

    public void setSummary(String str) {
    }

    public void setValue(int i) {
        this.value = i;
    }
}
