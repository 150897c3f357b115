package com.welvimex.livevideochat.trendingapp;

/**
 * One entry from Trending_Apps: app id, name, description and icon, as a popup ad holds them.
 */
public class TrendingApp extends PopupAd {
}
