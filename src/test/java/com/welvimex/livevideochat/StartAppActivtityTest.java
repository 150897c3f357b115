/*
 * Robolectric tests of the launch screen StartAppActivtity, run with native graphics so the screen
 * can be drawn to a PNG. Before each test, setUp clears the static ad state and starts the local
 * servers. Tests of the ad-config fetch build the activity with the network up and wait for the
 * app's USER_ACTION broadcast before asserting. Tests of buttons and dialogs use launchOffline,
 * which hides the network only while the activity is created, so no fetch runs. Started screens
 * are read back in order through TestSupport.assertOpened, and preferences through two PrefsHelper
 * classes.
 */
package com.welvimex.livevideochat;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.welvimex.livevideochat.activity.EditNameActivity;
import com.welvimex.livevideochat.activity.LanguageActivity;
import com.welvimex.livevideochat.activity.MainActivity;
import com.welvimex.livevideochat.activity.PrivacyPolicyActivity;
import com.welvimex.livevideochat.activity.StartAppActivtity;
import com.welvimex.livevideochat.config.ApiConfig;
import com.welvimex.livevideochat.constants.ApiUrls;
import com.welvimex.livevideochat.trendingapp.AdsBundle;
import com.welvimex.livevideochat.trendingapp.AdsConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import static com.welvimex.livevideochat.TestSupport.app;
import static com.welvimex.livevideochat.TestSupport.assertOpened;
import static com.welvimex.livevideochat.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app starts as Android starts it: MyApplication, then the launcher activity. The README's
 * start command runs appStarts, which writes the launch screen to target/launch-screen.png, drawn
 * by Robolectric's native graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppActivtityTest {

    @Before
    public void setUp() throws Exception {
        // Clears AdsConfig's static fields and SettingsActivity.instance, which would otherwise
        // keep what an earlier test left in them.
        TestSupport.reset();
        // Started before any activity is built, so the launch's requests have servers to reach.
        TestSupport.startServers();
    }

    /**
     * The launch screen without its ad-config fetch, which starts only when a connection exists at
     * creation.
     */
    private StartAppActivtity launchOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so it can be put back once the activity exists.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // onCreate must see no active network here, or it would start the ad-config fetch.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StartAppActivtity activity = Robolectric.buildActivity(StartAppActivtity.class).setup().get();
        // Restores the connection so later clicks find one; startDoesNothingOffline removes it
        // again to test the offline case.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        return activity;
    }

    @Test
    public void appStarts() throws Exception {
        StartAppActivtity activity = Robolectric.buildActivity(StartAppActivtity.class).setup().get();
        // Waits up to 20 seconds, in 20 ms looper passes, for the broadcast the app sends after
        // launch, so the launch's work has run before the checks.
        TestSupport.waitForBroadcast(app().getPackageName() + ".USER_ACTION");

        // The launch must leave the API base URL at the address given in LIVEVIDEOCHAT_API.
        assertEquals(System.getenv("LIVEVIDEOCHAT_API"), ApiUrls.baseUrl);
        Dialog privacy = ShadowDialog.getLatestDialog();
        // Nothing in this test has accepted the policy, so the privacy dialog must be up.
        assertTrue(privacy.isShowing());
        View screen = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size, so the image matches the window as drawn.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target folder does not exist, so the test must run where
        // target/ is present.
        try (FileOutputStream out = new FileOutputStream("target/launch-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void fetchFillsTheAdConfiguration() throws Exception {
        Robolectric.buildActivity(StartAppActivtity.class).setup();
        TestSupport.waitForBroadcast(app().getPackageName() + ".USER_ACTION");

        // The fetch must fill both the in-memory AdsConfig and ApiConfig values and the
        // preferences below.
        AdsBundle bundle = AdsConfig.entries.get(0);
        assertEquals(2, bundle.getConfig().getShowRate().getValue());
        assertEquals(1, bundle.getConfig().getShowRateScreen().getValue());
        assertEquals("Popup App", bundle.getPopupAds().get(0).getAppName());
        assertEquals("Trending App", bundle.getTrendingApps().get(0).getAppName());
        assertEquals("interstitial-unit", ApiConfig.googleInterstitialId);
        // Written out in full because the unqualified PrefsHelper in this package is a different
        // class, used statically below.
        com.welvimex.livevideochat.trendingapp.PrefsHelper prefs = new com.welvimex.livevideochat.trendingapp.PrefsHelper(app());
        assertEquals(1, prefs.getInt("Priority", 0));
        assertEquals(1, prefs.getInt("extraparameter", 0));
        // Defaults differ from the expected values, so a key the fetch never wrote fails instead
        // of passing on its default.
        assertEquals(0, prefs.getInt("isWebrtc", -1));
        assertEquals(1, prefs.getInt("getStarted", 0));
        assertEquals(1, prefs.getInt("show_rate_screen", 0));
        assertEquals("1", prefs.getString("app_open"));
        assertEquals("g", prefs.getString("id_unity_fail"));
        assertEquals("g,f,u", prefs.getString("AdsType"));
        assertEquals(0, prefs.getInt("AdsPosition", -1));
        assertEquals(3, prefs.getInt("AdsTotalPosition", 0));
    }

    @Test
    public void privacyDialogShowsUntilAccepted() {
        launchOffline();
        // Accepting must store ACCEPTPOLICY as true.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept));
        assertTrue(PrefsHelper.getBoolean(app(), "ACCEPTPOLICY", false));
        // Forgets the first dialog, so the null check below sees only what the second launch
        // shows.
        ShadowDialog.reset();
        launchOffline();
        // With the policy accepted, the second launch shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void startOpensNameScreenOrHomeWithSkip() {
        StartAppActivtity activity = launchOffline();
        click(activity.findViewById(R.id.btnStartApp));
        // assertOpened takes the next started intent, so the later check sees only the second
        // launch's start.
        assertOpened(EditNameActivity.class);

        // With SKIP set, Start goes to MainActivity instead, clears SKIP and finishes the launch
        // screen.
        PrefsHelper.putBoolean(app(), "SKIP", true);
        activity = launchOffline();
        click(activity.findViewById(R.id.btnStartApp));
        assertOpened(MainActivity.class);
        assertFalse(PrefsHelper.getBoolean(app(), "SKIP", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startDoesNothingOffline() {
        StartAppActivtity activity = launchOffline();
        // Drops the connection after creation, so only the click sees no network.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(activity.findViewById(R.id.btnStartApp));
        // launchOffline itself starts nothing, so a null here means the click started no screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void termsOfUseOpensPrivacyPageAndLanguageButtonTheLanguageScreen() {
        StartAppActivtity activity = launchOffline();
        click(activity.findViewById(R.id.btnTermsofUse));
        assertOpened(PrivacyPolicyActivity.class);
        // Both buttons are on the same screen; each assertOpened takes the next intent in start
        // order.
        click(activity.findViewById(R.id.btnLanguage));
        assertOpened(LanguageActivity.class);
    }

    @Test
    public void backClearsSkip() {
        PrefsHelper.putBoolean(app(), "SKIP", true);
        launchOffline().onBackPressed();
        // The default is true, so false proves that back stored false.
        assertFalse(PrefsHelper.getBoolean(app(), "SKIP", true));
    }
}
