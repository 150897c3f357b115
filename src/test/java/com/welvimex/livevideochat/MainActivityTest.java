/*
 * Builds MainActivity and checks what home shows and opens: the popup ad at start, the screens
 * behind Start, Settings and Privacy, the exit dialog or trending screen on back, and the dialogs
 * shown when the screen resumes. TestSupport.bundle sets the configuration a test needs before the
 * activity is built, and setUp resets shared state first.
 */
package com.welvimex.livevideochat;

import android.app.Dialog;
import android.view.View;

import com.welvimex.livevideochat.activity.Call_Agora_User_Activity;
import com.welvimex.livevideochat.activity.Call_Webrtc_User_Activity;
import com.welvimex.livevideochat.activity.MainActivity;
import com.welvimex.livevideochat.activity.PrivacyPolicyActivity;
import com.welvimex.livevideochat.activity.SettingsActivity;
import com.welvimex.livevideochat.trendingapp.AdsConfig;
import com.welvimex.livevideochat.trendingapp.PrefsHelper;
import com.welvimex.livevideochat.trendingapp.TrendingApp;
import com.welvimex.livevideochat.trendingapp.TrendingAppScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.welvimex.livevideochat.TestSupport.app;
import static com.welvimex.livevideochat.TestSupport.assertOpened;
import static com.welvimex.livevideochat.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Home: popup ad, Start, Settings, Privacy, back, and what follows a call.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void popupAdClosesWithNoThanksUnlessItRedirects() {
        TestSupport.bundle(0, 0, 0);
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Popup App", TestSupport.findText(popup.getWindow().getDecorView(), "Popup App").getText());
        click(popup.findViewById(R.id.btnNoThanks));
        assertFalse(popup.isShowing());

        // Reset between the two halves so the second popup comes from the new bundle alone.
        TestSupport.reset();
        TestSupport.bundle(0, 0, 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        popup = ShadowDialog.getLatestDialog();
        // With the last bundle argument at 1, there is no No thanks button, and a tap on the popup
        // does not close it.
        assertEquals(View.GONE, popup.findViewById(R.id.btnNoThanks).getVisibility());
        click(popup.findViewById(R.id.mainView));
        assertTrue(popup.isShowing());
    }

    @Test
    public void settingsAndPrivacyOpenThroughInterstitials() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(R.id.btnSettings));
        assertOpened(SettingsActivity.class);
        click(home.findViewById(R.id.btnPrivacyPolicy));
        assertOpened(PrivacyPolicyActivity.class);
        assertEquals("", AdsConfig.currentActivityName);
    }

    @Test
    public void startOpensTheCallThatIsWebrtcChooses() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(R.id.btnStart));
        assertOpened(Call_Agora_User_Activity.class);
        // Uses the trendingapp PrefsHelper instance, not the static one the other tests use; the
        // choice is read on each Start, so the same home now opens the other call screen.
        new PrefsHelper(app()).putInt(AdsConfig.IS_WEBRTC_KEY, 1);
        click(home.findViewById(R.id.btnStart));
        assertOpened(Call_Webrtc_User_Activity.class);
    }

    @Test
    public void backShowsTheExitDialogOrTheTrendingScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        click(exit.findViewById(R.id.IV_Close));
        assertFalse(exit.isShowing());

        // The bundle changes after home is built, so back checks for trending apps each time it is
        // pressed.
        TestSupport.bundle(0, 0, 0, new TrendingApp());
        home.onBackPressed();
        assertOpened(TrendingAppScreen.class);
    }

    @Test
    public void afterCallsTheRateDialogComesEveryNthTimeElseAPopupAd() {
        TestSupport.bundle(2, 0, 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog first = ShadowDialog.getLatestDialog();
        AdsConfig.loadingAds = true;
        // With bundle(2, 0, 0), the first resume after setup shows a fresh popup ad, which has
        // btnNoThanks, and the second shows the rate dialog, which has txtNothanks.
        controller.pause().resume();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.findViewById(R.id.btnNoThanks) != null);
        AdsConfig.loadingAds = true;
        controller.pause().resume();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.findViewById(R.id.txtNothanks) != null);
        // interstitialCount is back to 0 once the rate dialog has shown.
        assertEquals(0, AdsConfig.interstitialCount);

        // Once isRated is 1, the next resume still shows a dialog, but not the rate dialog.
        new PrefsHelper(app()).putInt("isRated", 1);
        AdsConfig.loadingAds = true;
        controller.pause().resume();
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.txtNothanks));
    }
}
