package com.welvimex.livevideochat.trendingapp;

/**
 * Holds one int; setLabel ignores its argument.
 */
public class TotalCounter {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setLabel(String data) {

    }
}
