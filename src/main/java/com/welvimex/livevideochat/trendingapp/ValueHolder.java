package com.welvimex.livevideochat.trendingapp;

/**
 * Holds one string; setSummary ignores its argument.
 */
public class ValueHolder {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setSummary(String data) {

    }
}
