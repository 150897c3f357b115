/*
 * Runs the home screen, whose buttons open the call, settings and privacy-policy screens, the last
 * two behind an interstitial ad. A click stores the target name in the shared static
 * AdsConfig.currentActivityName and asks AdsManager to show the ad. A broadcast receiver
 * registered in onResume later reads that name, starts the matching screen and clears it. onCreate
 * and onResume show popup ads from the first entry of AdsConfig.entries. onResume also counts
 * resumes to decide when to show the rate dialog instead.
 */
package com.welvimex.livevideochat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvimex.livevideochat.R;
import com.welvimex.livevideochat.trendingapp.AdsConfig;
import com.welvimex.livevideochat.trendingapp.AdsManager;
import com.welvimex.livevideochat.trendingapp.TrendingAppScreen;

public class MainActivity extends WelcomeActivity {
    /**
     * Set to the most recently created instance in onCreate and not cleared in this class.
     */
    public static MainActivity instance;

    @BindView(R.id.btnPrivacyPolicy)
    LinearLayout btnPrivacyPolicy;

    @BindView(R.id.btnSettings)
    ImageView btnSettings;

    @BindView(R.id.btnStart)
    ImageView btnStart;
    // Opens the screen that was requested before the interstitial was shown
    BroadcastReceiver callReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's action is never checked; only currentActivityName decides which screen
            // opens, and an empty or unknown name does nothing.
            if (AdsConfig.currentActivityName.equals("mTradingAppActivity")) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, TrendingAppScreen.class));
                AdsConfig.currentActivityName = "";
            } else if (AdsConfig.currentActivityName.equals("CallActivity")) {
                // The call screen opens only with a network connection, but the name is cleared
                // either way, so a tap made offline is dropped rather than retried.
                if (MainActivity.this.isNetworkAvailable()) {
                    MainActivity.this.startActivity(new Intent(MainActivity.this, Call_Webrtc_User_Activity.class));
                }
                AdsConfig.currentActivityName = "";
            } else if (AdsConfig.currentActivityName.equals("SettingsActivity")) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                AdsConfig.currentActivityName = "";
            } else if (AdsConfig.currentActivityName.equals("PrivacyPolicyActivity")) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, PrivacyPolicyActivity.class));
                AdsConfig.currentActivityName = "";
            }
        }
    };

    @Override
    public void onBackPressed() {
        // When the first ad bundle has trending apps, back press shows an interstitial and leads to
        // the trending screen instead of the exit dialog.
        if (AdsConfig.entries != null && AdsConfig.entries.size() > 0 && AdsConfig.entries.get(0).getTrendingApps() != null && AdsConfig.entries.get(0).getTrendingApps().size() > 0) {
            registerReceiver(this.callReceiver, new IntentFilter(getPackageName() + ".mTradingAppActivity"));
            // The name is set before showInterstitial because the receiver reads it when the
            // broadcast arrives.
            AdsConfig.currentActivityName = "mTradingAppActivity";
            AdsManager.showInterstitial(this);
            return;
        }
        // With no bundles, or no trending apps in the first one, the exit dialog is shown.
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main_activity);
        ButterKnife.bind(this);
        instance = this;
        // Picks a random item from the first bundle for the popup ad. Nothing is shown when there
        // are no bundles or no popup ads.
        if (AdsConfig.entries != null && AdsConfig.entries.size() > 0 && AdsConfig.entries.get(0).getPopupAds() != null && AdsConfig.entries.get(0).getPopupAds().size() > 0) {
            showPopupAd(AdsConfig.entries.get(0).getPopupAds().get(AdsConfig.randomIndex(AdsConfig.entries.get(0).getPopupAds().size())));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.callReceiver != null) {
            unregisterReceiver(this.callReceiver);
        }
    }

    @Override
    protected void onResume() {
        // Touches were blocked while the interstitial was shown
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onResume();
        // The same receiver is registered for three actions, one per screen reached through an
        // interstitial. Because it ignores the action, any of these broadcasts routes by
        // currentActivityName.
        registerReceiver(this.callReceiver, new IntentFilter(getPackageName() + ".CallActivity"));
        registerReceiver(this.callReceiver, new IntentFilter(getPackageName() + ".SettingsActivity"));
        registerReceiver(this.callReceiver, new IntentFilter(getPackageName() + ".PrivacyPolicyActivity"));
        // Runs only while AdsConfig.loadingAds is set, and clears it at the end, so later resumes
        // skip this block until the flag is set again.
        if (AdsConfig.loadingAds) {
            // Each such resume counts toward the rate dialog.
            AdsConfig.interstitialCount++;
            // Without a show-rate value in the first bundle's config, a popup ad is shown and the
            // rate dialog never appears.
            if (AdsConfig.entries == null || AdsConfig.entries.size() <= 0 || AdsConfig.entries.get(0).getConfig() == null || AdsConfig.entries.get(0).getConfig().getShowRate() == null) {
                if (AdsConfig.entries != null && AdsConfig.entries.size() > 0 && AdsConfig.entries.get(0).getPopupAds() != null && AdsConfig.entries.get(0).getPopupAds().size() > 0) {
                    showPopupAd(AdsConfig.entries.get(0).getPopupAds().get(AdsConfig.randomIndex(AdsConfig.entries.get(0).getPopupAds().size())));
                }
            } else if (AdsConfig.entries.get(0).getConfig().getShowRate().getValue() < 1 || prefs.getInt("isRated", 0) != 0) {
                if (AdsConfig.entries != null && AdsConfig.entries.size() > 0 && AdsConfig.entries.get(0).getPopupAds() != null && AdsConfig.entries.get(0).getPopupAds().size() > 0) {
                    showPopupAd(AdsConfig.entries.get(0).getPopupAds().get(AdsConfig.randomIndex(AdsConfig.entries.get(0).getPopupAds().size())));
                }
            } else if (AdsConfig.interstitialCount >= AdsConfig.entries.get(0).getConfig().getShowRate().getValue()) {
                AdsConfig.interstitialCount = 0;
                showRateDialog();
            } else {
                if (AdsConfig.entries != null && AdsConfig.entries.size() > 0 && AdsConfig.entries.get(0).getPopupAds() != null && AdsConfig.entries.get(0).getPopupAds().size() > 0) {
                    showPopupAd(AdsConfig.entries.get(0).getPopupAds().get(AdsConfig.randomIndex(AdsConfig.entries.get(0).getPopupAds().size())));
                }
            }
            AdsConfig.loadingAds = false;
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPrivacyPolicy:
                AdsConfig.currentActivityName = "PrivacyPolicyActivity";
                AdsManager.showInterstitial(this);
                // Touches stay blocked until onResume clears the flag, so a second tap cannot
                // overwrite the target name while the ad is pending.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                return;
            case R.id.btnSettings:
                AdsConfig.currentActivityName = "SettingsActivity";
                AdsManager.showInterstitial(this);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                return;
            case R.id.btnStart:
                // An IS_WEBRTC_KEY of 0, or no stored value, opens Call_Agora_User_Activity, and
                // any other value opens Call_Webrtc_User_Activity. Neither path shows an
                // interstitial or checks the network.
                if (prefs.getInt(AdsConfig.IS_WEBRTC_KEY, 0) == 0) {
                    startActivity(new Intent(this, Call_Agora_User_Activity.class));
                    return;
                } else {
                    startActivity(new Intent(this, Call_Webrtc_User_Activity.class));
                    return;
                }
            default:
                return;
        }
    }
}
