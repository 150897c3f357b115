// Stand-in for Google Mobile Ads (an ad service, not rebuilt): every load succeeds; see README.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
