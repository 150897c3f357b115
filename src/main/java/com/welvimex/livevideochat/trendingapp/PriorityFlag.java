/*
 * Carries the ads_priority value that the config task stores under AdsConfig.PRIORITY_KEY.
 */
package com.welvimex.livevideochat.trendingapp;

public class PriorityFlag {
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
