package com.welvimex.livevideochat.trendingapp;

import java.util.ArrayList;

/**
 * Groups one AdsSettings with popup ads and trending apps. setListener ignores its argument and
 * keeps nothing.
 */
public class AdsBundle {
    private AdsSettings config;
    private ArrayList<PopupAd> items;
    private ArrayList<TrendingApp> extras;

    public AdsSettings getConfig() {
        return config;
    }

    public ArrayList<PopupAd> getItems() {
        return items;
    }

    public ArrayList<TrendingApp> getExtras() {
        return extras;
    }

    public void setConfig(AdsSettings config) {
        this.config = config;
    }

    public void setItems(ArrayList<PopupAd> items) {
        this.items = items;
    }

    public void setExtras(ArrayList<TrendingApp> extras) {
        this.extras = extras;
    }

    public void setListener(AdsListener adsListener) {

    }
}
