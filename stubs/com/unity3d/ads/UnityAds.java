// Stand-in for Unity Ads (an ad service, not rebuilt): ready once initialized, a show finishes at once; see README.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import com.unity3d.services.ads.UnityAdsImplementation;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    public static void initialize(Context context, String gameId, boolean testMode) {
        UnityAdsImplementation.initialize(gameId);
    }

    public static void addListener(IUnityAdsListener listener) {
        UnityAdsImplementation.addListener(listener);
    }

    public static boolean isReady(String placementId) {
        return UnityAdsImplementation.isReady();
    }

    public static void show(Activity activity, String placementId) {
        UnityAdsImplementation.show(activity, placementId);
    }
}
