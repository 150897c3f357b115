/*
 * Builds four standalone screens and checks what each one visibly does. The privacy page's WebView
 * loads the bundled privacy.html, and About shows the version. End call's Rate Us button and a
 * trending app row each open a store page intent.
 */
package com.welvimex.livevideochat;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvimex.livevideochat.activity.AboutActivity;
import com.welvimex.livevideochat.activity.EndCallActivity;
import com.welvimex.livevideochat.activity.PrivacyPolicyActivity;
import com.welvimex.livevideochat.trendingapp.TrendingApp;
import com.welvimex.livevideochat.trendingapp.TrendingAppScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.welvimex.livevideochat.TestSupport.app;
import static com.welvimex.livevideochat.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The privacy page, About, the end call screen and the trending apps screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Store page prefix; each expected URL is this prefix plus an app id.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void privacyPageLoadsTheBundledPage() {
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals("file:///android_asset/privacy.html", shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.5", ((TextView) about.findViewById(R.id.txtVersion)).getText().toString());
    }

    @Test
    public void endCallRateUsOpensTheStorePage() {
        EndCallActivity endCall = Robolectric.buildActivity(EndCallActivity.class).setup().get();
        click(endCall.findViewById(R.id.btnRateUs));
        Intent store = shadowOf(app()).getNextStartedActivity();
        // Rate Us points at this app's own package.
        assertEquals(STORE + app().getPackageName(), store.getDataString());
    }

    @Test
    public void trendingScreenListsTheAppsAndOpensTheirStorePages() {
        TrendingApp trending = new TrendingApp();
        trending.setAppId("com.example.trending");
        trending.setAppName("Trending App");
        trending.setAppDescription("An app that trends");
        // One trending app is passed in the bundle, so the list should hold exactly one row.
        TestSupport.bundle(0, 0, 0, trending);
        TrendingAppScreen screen = Robolectric.buildActivity(TrendingAppScreen.class).setup().get();
        LinearLayout list = screen.findViewById(R.id.appList);
        assertEquals(1, list.getChildCount());
        assertEquals("An app that trends", ((TextView) list.getChildAt(0).findViewById(R.id.txtAppDescription)).getText().toString());
        click(list.getChildAt(0));
        // Clicking the row opens the store page for that app's id, not this app's.
        assertEquals(STORE + "com.example.trending", shadowOf(app()).getNextStartedActivity().getDataString());
    }
}
