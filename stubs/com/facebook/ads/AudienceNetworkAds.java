// Stand-in for Facebook Audience Network (an ad service, not rebuilt): every load succeeds; see README.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
