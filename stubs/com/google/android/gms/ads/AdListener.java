// Stand-in for Google Mobile Ads (an ad service, not rebuilt): every load succeeds; see README.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClosed() {
    }
}
