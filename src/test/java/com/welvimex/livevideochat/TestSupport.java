package com.welvimex.livevideochat;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvimex.livevideochat.activity.SettingsActivity;
import com.welvimex.livevideochat.trendingapp.AdsBundle;
import com.welvimex.livevideochat.trendingapp.AdsConfig;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

    public static void assertSnackbar(Activity activity, String text) {
        idle();
        assertNotNull("no snackbar: " + text, findText(activity.getWindow().getDecorView(), text));
    }
}
