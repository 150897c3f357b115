/*
 * Robolectric tests that start from TestSupport's reset and servers and build a fresh PrefsHelper
 * on the application for each test. They drive screens and static entry points, then check logs,
 * started intents, dialogs and AdsConfig's counters. Log lines under "Ads_Manage_Class" show
 * whether an interstitial appeared. Within a test, static turn counters carry over between calls.
 */
package com.welvimex.livevideochat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.welvimex.livevideochat.activity.AboutActivity;
import com.welvimex.livevideochat.activity.MainActivity;
import com.welvimex.livevideochat.activity.SettingsActivity;
import com.welvimex.livevideochat.trendingapp.AdsActivity;
import com.welvimex.livevideochat.trendingapp.AdsBundle;
import com.welvimex.livevideochat.trendingapp.AdsConfig;
import com.welvimex.livevideochat.trendingapp.AdsManager;
import com.welvimex.livevideochat.trendingapp.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static com.welvimex.livevideochat.TestSupport.app;
import static com.welvimex.livevideochat.TestSupport.assertOpened;
import static com.welvimex.livevideochat.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ads layer: interstitial turns and types, fallback, native banner, rate and exit dialogs,
 * app-open ads, and the ad-config fetch's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private PrefsHelper prefs;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.startServers();
        prefs = new PrefsHelper(app());
    }

    /**
     * Matches by prefix, so a message that continues after the text still counts.
     */
    private boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads_Manage_Class")) {
            if (item.msg.startsWith(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void interstitialTurnShowsClosesAndLetsTheScreenGoOn() {
        // Priority 1 with the single type "f" and a total of 1 makes the next click an ad turn of
        // type f.
        prefs.putInt(AdsConfig.PRIORITY_KEY, 1);
        prefs.putString("AdsType", "f");
        prefs.putInt("AdsTotalPosition", 1);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Preloads the ad and idles the looper, so the ad is ready before the click.
        AdsManager.preloadNextAds(home);
        TestSupport.idle();
        click(home.findViewById(R.id.btnSettings));
        assertTrue(logged("onInterstitialDisplayed"));
        // The screen still opens after the ad.
        assertOpened(SettingsActivity.class);
    }

    @Test
    public void notLoadedAndNotItsTurnStillLetTheScreenGoOn() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(R.id.btnSettings));
        assertOpened(SettingsActivity.class);
        // rotationIndex goes 0 after the first click and 1 after the second, so each click takes a
        // turn even when no ad shows.
        assertEquals(0, AdsConfig.rotationIndex);
        click(home.findViewById(R.id.btnSettings));
        assertOpened(SettingsActivity.class);
        assertEquals(1, AdsConfig.rotationIndex);
        assertFalse(logged("onInterstitialDisplayed"));
    }

    @Test
    public void priorityTurnWraps() {
        // A total of 3 gives 0, 1, 2 and wraps to 0; a total of 0 gives 0.
        assertEquals(0, AdsManager.nextPriority(3));
        assertEquals(1, AdsManager.nextPriority(3));
        assertEquals(2, AdsManager.nextPriority(3));
        assertEquals(0, AdsManager.nextPriority(3));
        assertEquals(0, AdsManager.nextPriority(0));
    }

    @Test
    public void typeRotationWrapsAtTheTotalAndLoadingDoesNotAdvance() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        prefs.putString("AdsType", "g,f,u");
        prefs.putInt("AdsTotalPosition", 3);
        // The load call peeks without moving AdsPosition and the show call takes the type and
        // moves on.
        assertEquals("g", AdsConfig.getNextLoadAdsType(activity));
        assertEquals("g", AdsConfig.getNextAdsType(activity));
        assertEquals("f", AdsConfig.getNextLoadAdsType(activity));
        assertEquals("f", AdsConfig.getNextAdsType(activity));
        assertEquals("u", AdsConfig.getNextAdsType(activity));
        assertEquals("g", AdsConfig.getNextLoadAdsType(activity));
        assertEquals("g", AdsConfig.getNextAdsType(activity));
        // Four shows across g, f, u and g wrap at 3, which leaves the position at 1.
        assertEquals(1, prefs.getInt("AdsPosition", 0));
        // Blank entries fall back to "g" for both calls.
        prefs.putString("AdsType", ",,");
        assertEquals("g", AdsConfig.getNextAdsType(activity));
        assertEquals("g", AdsConfig.getNextLoadAdsType(activity));
    }

    @Test
    public void unityFallbackFollowsIdUnityFail() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sets the statics showFallbackAd reads, with no screen flow involved.
        AdsConfig.currentActivity = home;
        AdsManager.prefs = prefs;
        AdsConfig.currentActivityName = "SettingsActivity";
        // Before UNITY_FAIL_ID_KEY is set, the fallback opens the target screen at once.
        AdsManager.showFallbackAd();
        assertOpened(SettingsActivity.class);

        // For "g" and "gs" a new progress dialog shows first, closes within two seconds, and then
        // the screen opens.
        for (String fallback : new String[]{"g", "gs"}) {
            prefs.putString(AdsConfig.UNITY_FAIL_ID_KEY, fallback);
            AdsConfig.currentActivityName = "SettingsActivity";
            Dialog before = ShadowDialog.getLatestDialog();
            AdsManager.showFallbackAd();
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress != before && progress.isShowing());
            // Advances the main looper's clock two seconds so delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertFalse(progress.isShowing());
            assertOpened(SettingsActivity.class);
        }
    }

    @Test
    public void nativeBannerIsFilledOnlineAndHiddenOffline() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TestSupport.idle();
        ViewGroup banner = about.findViewById(R.id.native_banner_ad_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(about.findViewById(R.id.native_ad_title) != null);

        // A null active network makes the next activity start offline.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(View.GONE, about.findViewById(R.id.native_banner_ad_container).getVisibility());
    }

    @Test
    public void rateDialogRateStoresIsRatedAndOpensTheStore() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.showRateDialog();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnRateUs));
        assertEquals(1, prefs.getInt("isRated", 0));
        Intent store = shadowOf(app()).getNextStartedActivity();
        // The store intent points at the app's own package page.
        assertEquals("https://play.google.com/store/apps/details?id=" + app().getPackageName(), store.getDataString());
    }

    @Test
    public void exitDialogExitFinishesTheScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.showExitDialog();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnExit));
        assertTrue(home.isFinishing());
    }

    @Test
    public void appOpenAdShowsOnReturnToTheForeground() {
        prefs.putString(AdsConfig.APP_OPEN_KEY, "1");
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        TestSupport.idle();
        controller.pause().stop();
        // Going to the background alone shows nothing.
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").isEmpty());
        controller.restart().resume();
        // The first log after the return shows the ad appeared.
        assertEquals("onAdShowedFullScreenContent", ShadowLog.getLogsForTag("AppOpenManager").get(0).msg);
    }

    @Test
    public void appOpenAdIsOffWithZero() {
        prefs.putString(AdsConfig.APP_OPEN_KEY, "0");
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        TestSupport.idle();
        // With "0" no load is tried, so the return shows nothing.
        controller.pause().stop().restart().resume();
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").isEmpty());
    }

    @Test
    public void fetchThatTheServerRefusesKeepsTheOldEntries() {
        AdsBundle old = TestSupport.bundle(0, 0, 0);
        // An unknown package name makes the server refuse; doInBackground runs directly on the
        // test thread.
        AdsActivity otherApp = new AdsActivity() {
            @Override
            public String getPackageName() {
                return "com.example.unknown";
            }
        };
        otherApp.new FetchAdsTask().doInBackground();
        // The same instance is kept and the list still holds one entry.
        assertSame(old, AdsConfig.entries.get(0));
        assertEquals(1, AdsConfig.entries.size());
    }
}
