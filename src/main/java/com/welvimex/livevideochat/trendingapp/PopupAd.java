/*
 * Data holder for one element of the Popup_Ads array, filled by FetchAdsTask and read by
 * showPopupAd.
 */
package com.welvimex.livevideochat.trendingapp;

public class PopupAd {
    private String adsImage;
    private String appDescription;
    /**
     * When non-empty, this is preferred over adsImage for the dialog logo; either one is appended
     * to AdsConfig.BASE_ADS_URL.
     */
    private String appIcon;
    private String appId;
    private String appName;
    /**
     * 1 hides No thanks and keeps the popup open after taps; 0, also the value when the field is
     * missing, lets a tap close it.
     */
    private int isRedirect;

    public String getAdsImage() {
        return this.adsImage;
    }

    public String getAppDescription() {
        return this.appDescription;
    }

    public String getAppIcon() {
        return this.appIcon;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAppName() {
        return this.appName;
    }

    public int getIsRedirect() {
        return this.isRedirect;
    }

    public void setAdsImage(String str) {
        this.adsImage = str;
    }

    public void setAppDescription(String str) {
        this.appDescription = str;
    }

    public void setAppIcon(String str) {
        this.appIcon = str;
    }

    public void setAppId(String str) {
        this.appId = str;
    }

    public void setAppName(String str) {
        this.appName = str;
    }

    public void setIsRedirect(int i) {
        this.isRedirect = i;
    }
}
