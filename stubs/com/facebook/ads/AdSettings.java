// Stand-in for Facebook Audience Network (an ad service, not rebuilt): every load succeeds; see README.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
