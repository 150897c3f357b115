/*
 * Shows the settings screen with the saved user name and profile picture, and handles each menu
 * tap either at once (rate, more apps, share, back) or through an interstitial ad. For the
 * ad-gated entries, onViewClicked stores the target screen name in the shared static
 * AdsConfig.currentActivityName, asks AdsManager to show an interstitial and blocks touches. When
 * a broadcast matching one of the filters registered in onResume arrives, receiver starts the
 * named screen and clears the name. onResume also lifts the touch block and reloads the picture,
 * so a changed image shows on return.
 */
package com.welvimex.livevideochat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvimex.livevideochat.PrefsHelper;
import com.welvimex.livevideochat.R;
import com.welvimex.livevideochat.config.ApiConfig;
import com.welvimex.livevideochat.trendingapp.AdsConfig;
import com.welvimex.livevideochat.trendingapp.AdsManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class SettingsActivity extends WelcomeActivity {

    /**
     * Static handle to the live screen: set in onCreate and cleared in onDestroy, so it is
     * non-null only while this screen exists.
     */
    public static SettingsActivity instance;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.btnEditProfile)
    LinearLayout btnEditProfile;
    @BindView(R.id.btnSelectLanguage)
    LinearLayout btnSelectLanguage;
    @BindView(R.id.btnPrivacyPolicy)
    LinearLayout btnPrivacyPolicy;
    @BindView(R.id.btnMoreApp)
    LinearLayout btnMoreApp;
    @BindView(R.id.btnShareApp)
    LinearLayout btnShareApp;
    @BindView(R.id.btnAbout)
    LinearLayout btnAbout;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.btnRate)
    LinearLayout btnRate;
    @BindView(R.id.txtName)
    TextView txtName;

    @BindView(R.id.ProfileImageView)
    CircleImageView ProfileImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        ButterKnife.bind(this);

        instance = this;
        AdsManager.loadFacebookNative(this);
        // Both preference reads default to an empty string, so a user with no saved name sees an
        // empty label.
        txtUserName.setText(PrefsHelper.getString(getApplicationContext(), "USERNAME", ""));
        loadProfileImage(PrefsHelper.getString(getApplicationContext(), "IMAGE_PATH", ""));


    }

    /**
     * Loads the image file at the given path into the round profile view through Glide,
     * center-cropped; when no file exists at the path nothing is loaded and the view keeps what it
     * showed before.
     */
    private void loadProfileImage(String ImagePathHere) {
        File file = new File(ImagePathHere);
        if (file.exists()) {
            // A CustomTarget is used so the drawable is set by hand in onResourceReady; the
            // failure and clear callbacks only log.
            Glide.with(this).load(Uri.fromFile(file)).centerCrop()
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            Log.e("SettingsActivity", "onLoadFailed: ");
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            // The view is not reset here, so a cleared request leaves the last
                            // drawable on screen.
                            Log.e("SettingsActivity", "onLoadCleared: ");
                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            Log.e("SettingsActivity", "onResourceReady: ");
                            ProfileImageView.setImageDrawable(resource);
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing the static handle stops it from pointing at a destroyed screen.
        instance = null;

        // One unregister call removes the receiver for every filter it was registered with.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lifts the touch block that onViewClicked sets before showing an interstitial, so the
        // screen responds again on return.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Each action is the package name, a dot and a screen's simple class name; for package a.b
        // this gives a.b.EditProfileActivity.
        registerReceiver(receiver, new IntentFilter(getPackageName() + "." + EditProfileActivity.class.getSimpleName()));
        registerReceiver(receiver, new IntentFilter(getPackageName() + "." + LanguageActivity.class.getSimpleName()));
        // The privacy policy action carries a trailing 2, matching the PrivacyPolicyActivity2 key
        // that receiver compares.
        registerReceiver(receiver, new IntentFilter(getPackageName() + "." + PrivacyPolicyActivity.class.getSimpleName() + 2));

        registerReceiver(receiver, new IntentFilter(getPackageName() + "." + AboutActivity.class.getSimpleName()));
        // Reloading here picks up a picture changed on another screen while this one was paused.
        loadProfileImage(PrefsHelper.getString(getApplicationContext(), "IMAGE_PATH", ""));

    }


    // Starts the screen named in currentActivityName when one of the registered actions arrives
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (AdsConfig.currentActivityName.equals("EditProfileActivity")) {
                startActivity(new Intent(SettingsActivity.this, EditProfileActivity.class));
                AdsConfig.currentActivityName = "";

            } else if (AdsConfig.currentActivityName.equals("LanguageActivity")) {

                startActivity(new Intent(SettingsActivity.this, LanguageActivity.class));
                AdsConfig.currentActivityName = "";

            } else if (AdsConfig.currentActivityName.equals("PrivacyPolicyActivity2")) {
                Intent i = new Intent(SettingsActivity.this, PrivacyPolicyActivity.class);
                startActivity(i);
                AdsConfig.currentActivityName = "";

            } else if (AdsConfig.currentActivityName.equals("AboutActivity")) {
                Intent i = new Intent(SettingsActivity.this, AboutActivity.class);
                startActivity(i);
                AdsConfig.currentActivityName = "";
            }

        }

    };


    /**
     * The binding class attaches this method to every listed view through a debounced click
     * listener.
     */
    @OnClick({R.id.btnRate, R.id.btnMoreApp, R.id.btnShareApp, R.id.btnEditProfile, R.id.btnSelectLanguage, R.id.btnPrivacyPolicy, R.id.btnAbout, R.id.btnBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnEditProfile:

                // The name is set before the ad so receiver can read it when the broadcast
                // arrives; the window then ignores touches until onResume clears the flag.
                AdsConfig.currentActivityName = "EditProfileActivity";
                AdsManager.showInterstitial(this);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                break;
            case R.id.btnSelectLanguage:
                AdsConfig.currentActivityName = "LanguageActivity";
                AdsManager.showInterstitial(this);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                break;
            case R.id.btnPrivacyPolicy: {
                AdsConfig.currentActivityName = "PrivacyPolicyActivity2";
                AdsManager.showInterstitial(this);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                break;
            }
            case R.id.btnRate: {


                // Rate, more apps and share act immediately with no interstitial and leave
                // currentActivityName untouched.
                AdsConfig.openPlayStore(this, getPackageName());

                break;
            }
            case R.id.btnMoreApp: {

                WelcomeActivity.openUrl(this, ApiConfig.moreAppUrl);

                break;
            }
            case R.id.btnShareApp: {

                shareApp(this, getPackageName(), ApiConfig.shareUrl);


                break;
            }
            case R.id.btnAbout: {

                AdsConfig.currentActivityName = "AboutActivity";
                AdsManager.showInterstitial(this);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                break;
            }
            case R.id.btnBack:
                // The back arrow just runs the normal back handling.
                onBackPressed();
                break;
        }
    }
}
