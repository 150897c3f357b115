/*
 * Holds one settings object plus lists of popup ads and trending apps, each null until its setter
 * runs. The getters return the same list instances that were set, so changes made through them
 * show up in the bundle.
 */
package com.welvimex.livevideochat.trendingapp;

import java.util.ArrayList;

/**
 * Groups one AdsSettings with popup ads and trending apps. setListener ignores its argument and
 * keeps nothing.
 */
public class AdsBundle {
    private AdsSettings config;
    private ArrayList<PopupAd> popupAds;
    private ArrayList<TrendingApp> trendingApps;

    public AdsSettings getConfig() {
        return config;
    }

    public ArrayList<PopupAd> getPopupAds() {
        return popupAds;
    }

    public ArrayList<TrendingApp> getTrendingApps() {
        return trendingApps;
    }

    public void setConfig(AdsSettings config) {
        this.config = config;
    }

    public void setPopupAds(ArrayList<PopupAd> popupAds) {
        this.popupAds = popupAds;
    }

    public void setTrendingApps(ArrayList<TrendingApp> trendingApps) {
        this.trendingApps = trendingApps;
    }

    public void setListener(AdsListener adsListener) {

    }
}
