// Stand-in for Google Mobile Ads (an ad service, not rebuilt): every load succeeds; see README.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    }
}
