/*
 * Registers itself for every activity's lifecycle when built and counts started activities. When
 * the count reaches zero the app is marked as in the background. The next start then shows the
 * held ad, or starts a load if none is held; any other start only tries a load. The appOpenAd and
 * isLoading guards keep at most one ad held or in flight.
 */
package com.welvimex.livevideochat.trendingapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.welvimex.livevideochat.config.ApiConfig;

/**
 * App-open ads. While the stored app_open value is set and not "0", an ad is kept loaded and is
 * shown when the app comes back to the foreground; then the next one loads.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private final Application application;
    private AppOpenAd appOpenAd;
    private boolean isLoading;
    private boolean inBackground;
    /**
     * Starts minus stops; moving between screens starts the new one before the old stops, so the
     * count does not pass through zero.
     */
    private int startedActivities;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    private void fetchAd() {
        // Read on every fetch, so a changed preference applies at the next attempt.
        String appOpen = new PrefsHelper(application).getString(AdsConfig.APP_OPEN_KEY);
        // Returns while an ad is held or loading so repeated starts do not stack requests; "0"
        // turns loading off.
        if (appOpenAd != null || isLoading || appOpen.equals("") || appOpen.equals("0")) {
            return;
        }
        isLoading = true;
        // Uses ApiConfig's app-open id as it stands at call time, in portrait.
        AppOpenAd.load(application, ApiConfig.googleAppOpenId, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoading = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("AppOpenManager", "onAdFailedToLoad: " + loadAdError);
                        // Nothing retries here; the next activity start tries again.
                        isLoading = false;
                    }
                });
    }

    private void showAd(Activity activity) {
        if (appOpenAd == null) {
            // On return with no ad held, nothing shows this time; a load starts for the next
            // return.
            fetchAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                Log.e("AppOpenManager", "onAdShowedFullScreenContent");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared on dismiss so fetchAd's guard lets the next load through; each ad is
                // shown once.
                appOpenAd = null;
                fetchAd();
            }
        });
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        // On cold start inBackground is false, so no ad shows. If the last screen stops, the count
        // is 0 and inBackground true; the next start makes it 1 and shows the ad.
        if (startedActivities == 1 && inBackground) {
            // Cleared before showing, so another start while the ad is up does not show it again.
            inBackground = false;
            showAd(activity);
        } else {
            fetchAd();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        // Recomputed on each stop, so it is true only when no activity remains started.
        inBackground = startedActivities == 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
