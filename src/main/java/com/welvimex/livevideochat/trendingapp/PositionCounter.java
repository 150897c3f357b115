package com.welvimex.livevideochat.trendingapp;

/**
 * Holds one int; setSummary ignores its argument.
 */
public class PositionCounter {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setSummary(String data) {

    }
}
