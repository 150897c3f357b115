/*
 * Carries ad settings as typed holder objects received through setters. The getters return only
 * the PositionCounter and TotalCounter that were set last.
 */
package com.welvimex.livevideochat.trendingapp;

/**
 * Only showRate and showRateScreen are stored. Every other setter ignores its argument, so those
 * values cannot be read back.
 */
public class AdsSettings {
    /**
     * Both fields stay null until their setters run, so callers of the getters must handle null.
     */
    private PositionCounter showRate;
    private TotalCounter showRateScreen;

    public PositionCounter getShowRate() {
        return showRate;
    }

    public TotalCounter getShowRateScreen() {
        return showRateScreen;
    }

    public void setShowRate(PositionCounter showRate) {
        this.showRate = showRate;
    }

    public void setShowRateScreen(TotalCounter showRateScreen) {
        this.showRateScreen = showRateScreen;
    }

    public void setGetStarted(PriorityCounter counter) {

    }

    public void setAdsPriority(PriorityFlag flag) {

    }

    public void setAppOpen(ValueHolder holder) {

    }

    public void setAdsType(AdsTypeFlag flag) {

    }

    public void setIdUnityFail(ValueHolder holder) {

    }

    public void setAdsSequence(ValueHolder holder) {

    }

    public void setIsWebrtc(WebrtcFlag flag) {

    }


}
