package com.welvimex.livevideochat;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvimex.livevideochat.activity.SettingsActivity;
import com.welvimex.livevideochat.trendingapp.AdsBundle;
import com.welvimex.livevideochat.trendingapp.AdsConfig;
import com.welvimex.livevideochat.trendingapp.AdsSettings;
import com.welvimex.livevideochat.trendingapp.PopupAd;
import com.welvimex.livevideochat.trendingapp.PositionCounter;
import com.welvimex.livevideochat.trendingapp.TotalCounter;
import com.welvimex.livevideochat.trendingapp.TrendingApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stub servers, clears the app's static state between tests, taps views and lets the
 * main looper run while the app waits on its servers.
 */
public class TestSupport {
    public static void startServers() throws Exception {
        server.StubServers.start();
    }

    public static void reset() {
        AdsConfig.entries = new ArrayList<AdsBundle>();
        AdsConfig.currentActivityName = "";
        AdsConfig.rotationIndex = -1;
        AdsConfig.loadingAds = false;
        AdsConfig.interstitialCount = 0;
        SettingsActivity.instance = null;
    }

    /**
     * An ad configuration as the fetch makes it: show_rate, show_rate_screen, one popup ad and
     * the given trending apps.
     */
    public static AdsBundle bundle(int showRate, int showRateScreen, int isRedirect, TrendingApp... trending) {
        AdsSettings settings = new AdsSettings();
        settings.setShowRate(new PositionCounter());
        settings.getShowRate().setValue(showRate);
        settings.setShowRateScreen(new TotalCounter());
        settings.getShowRateScreen().setValue(showRateScreen);
        PopupAd popup = new PopupAd();
        popup.setAppId("com.example.popup");
        popup.setAppName("Popup App");
        popup.setIsRedirect(isRedirect);
        AdsBundle bundle = new AdsBundle();
        bundle.setConfig(settings);
        bundle.setPopupAds(new ArrayList<PopupAd>(Arrays.asList(popup)));
        bundle.setTrendingApps(new ArrayList<TrendingApp>(Arrays.asList(trending)));
        AdsConfig.entries.add(bundle);
        return bundle;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper's tasks for the given time, as the app's replies and ads arrive.
     */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /**
     * Waits up to 20 seconds for the app to send the given broadcast.
     */
    public static void waitForBroadcast(String action) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            for (Intent intent : shadowOf(app()).getBroadcastIntents()) {
                if (action.equals(intent.getAction())) {
                    return;
                }
            }
            settle(20);
        }
        throw new AssertionError("no broadcast " + action);
    }

    /**
     * Waits up to 20 seconds for the view to be shown.
     */
    public static void waitForVisible(View view) throws InterruptedException {
        for (int i = 0; i < 1000 && view.getVisibility() != View.VISIBLE; i++) {
            settle(20);
        }
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    /**
     * Waits up to 20 seconds for a log line of the tag that starts with the given text.
     */
    public static void waitForLog(String tag, String start) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
                if (item.msg.startsWith(start)) {
                    return;
                }
            }
            settle(20);
        }
        throw new AssertionError("no log " + tag + ": " + start);
    }

    public static void waitForFinish(Activity activity) throws InterruptedException {
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            settle(20);
        }
        assertTrue("still open: " + activity, activity.isFinishing());
    }

    /**
     * Waits up to 20 seconds for a dialog other than the given one to show.
     */
    public static Dialog waitForDialog(Dialog previous) throws InterruptedException {
        for (int i = 0; i < 1000 && ShadowDialog.getLatestDialog() == previous; i++) {
            settle(20);
        }
        assertTrue(ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Fails unless the laid-out view is drawn whole inside its window.
     */
    public static void assertWhole(View view) {
        idle();
        Rect shown = new Rect();
        assertTrue(view.getGlobalVisibleRect(shown));
        assertEquals(view.getWidth() + "x" + view.getHeight(), shown.width() + "x" + shown.height());
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The next screen that the app started, which must be the given one.
     */
    public static Intent assertOpened(Class<? extends Activity> screen) {
        idle();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A snackbar shows once the one before it, maybe another test's, has timed out.
     */
    public static void assertSnackbar(Activity activity, String text) {
        for (int i = 0; i < 5 && findText(activity.getWindow().getDecorView(), text) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertNotNull("no snackbar: " + text, findText(activity.getWindow().getDecorView(), text));
    }
}
