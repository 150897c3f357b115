/*
 * Runs the launch screen. On creation it fills static settings in ApiConfig and ApiUrls from two
 * native methods and the device's ANDROID_ID, sets up an immersive full-screen window, and shows
 * the policy dialog while the ACCEPTPOLICY preference is false. onResume restarts a looping
 * background video scaled to fill its view. The start button goes straight to MainActivity or
 * EditNameActivity depending on the SKIP preference. The terms button goes through an interstitial
 * instead: it stores a screen name in AdsConfig.currentActivityName, and receiver opens that
 * screen when a matching broadcast arrives.
 */
package com.welvimex.livevideochat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvimex.livevideochat.PrefsHelper;
import com.welvimex.livevideochat.R;
import com.welvimex.livevideochat.config.ApiConfig;
import com.welvimex.livevideochat.constants.ApiUrls;
import com.welvimex.livevideochat.trendingapp.AdsConfig;
import com.welvimex.livevideochat.trendingapp.AdsManager;

public class StartAppActivtity extends WelcomeActivity {


    static {
        // The static block runs when the class loads, before onCreate, so the native methods below
        // are ready when onCreate calls them.
        System.loadLibrary("native-lib");
    }

    /**
     * Its result is split on & in onCreate and each part is reduced and Base64-decoded into
     * ApiConfig.
     */
    public native String getcategory();
    /**
     * Its result is stored in ApiUrls.baseUrl as returned, with none of the splitting or decoding
     * applied to getcategory.
     */
    public native String getAgoraUser();

    @BindView(R.id.btnStartApp)
    TextView btnStartApp;
    @BindView(R.id.btnTermsofUse)
    TextView btnTermsofUse;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.btnLanguage)
    ImageView btnLanguage;
    @BindView(R.id.RLMain)
    RelativeLayout RLMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // Looked up before setContentView but used only after binding; an id of 0 means the
        // platform has no such dimension, which skips the bottom margin below.
        int id = getResources().getIdentifier("navigation_bar_height", "dimen", "android");

        getBaseContext().setTheme(R.style.AppTheme_NoActionBar2);
        // LAYOUT_NO_LIMITS lets the window extend under the system bars, and the visibility flags
        // hide the status bar with immersive sticky behaviour; onResume reapplies both.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);


        setContentView(R.layout.start_activity);

        String cipherText = getcategory();
        // split drops trailing empty strings, so there may be fewer than seven parts; only indexes
        // 0 to 6 are stored, and any further part is decoded and discarded.
        String[] parts = cipherText.split("&");

        // Each part keeps only its odd-indexed characters, which are then Base64-decoded
        for(int i = 0; i<parts.length; i++) {
            String tempString = parts[i];
            String oneString = "";
            // Only odd indexes are kept, so an odd-length part loses its last character, which
            // sits at an even index.
            for(int j=0; j<tempString.length(); j++) {
                if(j%2 != 0) {
                    oneString += tempString.charAt(j);
                }
            }
            // Flag 0 is Base64.DEFAULT; input that is not valid Base64 throws
            // IllegalArgumentException and ends onCreate there, and the bytes are turned into a
            // string with the platform default charset.
            byte[] decodedBytes = Base64.decode(oneString, 0);
            oneString  = new String(decodedBytes);

            switch (i) {
                case 0:
                    ApiConfig.configPart0 = oneString;
                    break;
                case 1:
                    ApiConfig.configPart1 = oneString;
                    break;
                case 2:
                    ApiConfig.configPart2 = oneString;
                    break;
                case 3:
                    ApiConfig.configPart3 = oneString;
                    break;
                case 4:
                    ApiConfig.configPart4 = oneString;
                    break;
                case 5:
                    ApiConfig.configPart5 = oneString;
                    break;
                case 6:
                    ApiConfig.configPart6 = oneString;
                    break;
            }
        }

        String encryptedString = getAgoraUser();
        ApiUrls.baseUrl = encryptedString;

        // The device's ANDROID_ID is read through the content resolver from the secure settings
        // table.
        ApiUrls.apiHost = Settings.Secure.getString(this.getContentResolver(), 
                Settings.Secure.ANDROID_ID);

        // Registered in onCreate and unregistered in onDestroy, so broadcasts still reach this
        // screen while another activity covers it. MainActivity's action carries a 1 and
        // PrivacyPolicyActivity's a 2, matching the keys receiver compares.
        registerReceiver(receiver, new IntentFilter(getPackageName() + "." + DetailActivity.class.getSimpleName()));
        registerReceiver(receiver, new IntentFilter(getPackageName() + "." + MainActivity.class.getSimpleName() + 1));
        registerReceiver(receiver, new IntentFilter(getPackageName() + "." + PrivacyPolicyActivity.class.getSimpleName() + 2));


        // onNetworkAvailable runs only if a connection exists at creation time; nothing here
        // retries if the device comes online later.
        if (AdsConfig.isNetworkAvailable(this)) {
            onNetworkAvailable();
        }


        // Binding comes after the steps above, so none of them may touch the bound views; RLMain
        // is first used below.
        ButterKnife.bind(this);


        // Example: a device whose key map lacks the back key gets a bottom margin on RLMain equal
        // to navigation_bar_height, keeping content above the on-screen bar that the window now
        // extends under.
        if (usesSoftNavigation() && id > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, getResources().getDimensionPixelSize(id));
            RLMain.setLayoutParams(params);
        }


        // The default false covers a first run, so the dialog appears on every launch until
        // ACCEPTPOLICY is saved as true.
        if (!PrefsHelper.getBoolean(getApplicationContext(), "ACCEPTPOLICY", false)) {
            showPrivacyPolicyDialog(this);
        }


    }

    /**
     * Returns true when either the back or the home key is missing from the device's key map,
     * taken as a sign that navigation is drawn on screen.
     */
    public boolean usesSoftNavigation() {
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);

        return !(hasBackKey && hasHomeKey);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A single call removes the receiver for all three filters registered in onCreate.
        unregisterReceiver(receiver);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Clearing SKIP means the next start press opens EditNameActivity rather than
        // MainActivity.
        PrefsHelper.putBoolean(getApplicationContext(),"SKIP",false);

    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        // As on other screens the intent's action is ignored and currentActivityName alone picks
        // the target. Opening MainActivity also clears SKIP and finishes this screen, so back from
        // MainActivity does not return here, whereas DetailActivity and the policy screen are
        // opened on top of it.
        @Override
        public void onReceive(Context context, Intent intent) {

            if (AdsConfig.currentActivityName.equals("MainActivity1")) {
                PrefsHelper.putBoolean(getApplicationContext(), "SKIP", false);
                Intent i = new Intent(StartAppActivtity.this, MainActivity.class);
                startActivity(i);
                finish();

                AdsConfig.currentActivityName = "";
            } else if (AdsConfig.currentActivityName.equals("DetailActivity")) {
                Intent i = new Intent(StartAppActivtity.this, DetailActivity.class);
                startActivity(i);
                AdsConfig.currentActivityName = "";
            } else if (AdsConfig.currentActivityName.equals("PrivacyPolicyActivity2")) {
                startActivity(new Intent(StartAppActivtity.this, PrivacyPolicyActivity.class));
                AdsConfig.currentActivityName = "";
            }

        }

    };


    @Override
    protected void onResume() {
        super.onResume();
        // Lifts the touch block set by the button handlers, then reapplies the full-screen flags
        // from onCreate.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // Applying the language here picks up a choice made on LanguageActivity, which the
        // language button opens.
        setAppLanguage();

        // The background video is a raw resource addressed by an android.resource URI built from
        // the package name and resource id, and it is restarted on every resume.
        final Uri myUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.coming_bg);
        videoView.setVideoURI(myUri);
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Re-Sized VideoView

                float videoRatio = mp.getVideoWidth() / (float) mp.getVideoHeight();
                float screenRatio = videoView.getWidth() / (float) videoView.getHeight();
                // Scales the view so the video fills it without empty bands, cropping the
                // overflow. Example: a 1920x1080 video (ratio 1.78) in a 1080x1920 view (ratio
                // 0.5625) gives scaleVr 3.16, so the view is widened 3.16 times; a scaleVr below 1
                // stretches it vertically by the inverse instead.
                float scaleVr = videoRatio / screenRatio;


                if (scaleVr >= 1f) {
                    videoView.setScaleX(scaleVr);
                } else {
                    videoView.setScaleY(1f / scaleVr);
                }

                // Looping is set on the player once prepared, so the clip repeats without another
                // start call.
                mp.setLooping(true);
            }
        });


    }

    @OnClick({R.id.btnStartApp, R.id.btnTermsofUse,R.id.btnLanguage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnStartApp:

                // Without a connection the press does nothing and touches stay enabled.
                if (isNetworkAvailable()) {

                    // With SKIP true the user goes straight to MainActivity, this screen closes,
                    // and SKIP is reset; otherwise EditNameActivity opens on top of this screen.
                    if (PrefsHelper.getBoolean(getApplicationContext(), "SKIP", false)) {
                        PrefsHelper.putBoolean(getApplicationContext(), "SKIP", false);
                        startActivity(new Intent(StartAppActivtity.this, MainActivity.class));
                        finish();
                        AdsConfig.currentActivityName = "";

                    } else {
                        startActivity(new Intent(StartAppActivtity.this, EditNameActivity.class));
                        AdsConfig.currentActivityName = "";
                    }


                    // Touches stay blocked until onResume runs again, which stops repeated presses
                    // while the next screen opens.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                }


                break;

            case R.id.btnTermsofUse:

                // The interstitial hand-off: receiver opens the policy screen once the broadcast
                // whose action ends in PrivacyPolicyActivity2 arrives.
                AdsConfig.currentActivityName = "PrivacyPolicyActivity2";
                AdsManager.showInterstitial(this);

                getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                break;

            case R.id.btnLanguage:

                // Opened directly with no interstitial; the new language takes effect on return
                // through setAppLanguage in onResume.
                startActivity(new Intent(StartAppActivtity.this,LanguageActivity.class));
                break;


        }
    }
}
