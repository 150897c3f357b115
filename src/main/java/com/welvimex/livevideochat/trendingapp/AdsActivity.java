/*
 * Base activity that sets up the ad SDKs and downloads a JSON ad configuration for this app's
 * package name. It stores the configuration's flags in the default shared preferences and shows
 * the popup ad, exit and rate dialogs. initAds starts the SDKs, writes a default single-slot
 * rotation, then runs FetchAdsTask. The task parses the reply into one AdsBundle held in
 * AdsConfig.entries, overwrites preference keys and static ApiConfig ids, and when it finishes
 * sends a broadcast and asks AdsManager to preload ads. prefs is created in onCreate, so every
 * method here that writes preferences needs onCreate to have run first.
 */
package com.welvimex.livevideochat.trendingapp;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvimex.livevideochat.R;
import com.welvimex.livevideochat.config.ApiConfig;
import com.bumptech.glide.Glide;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.loopj.android.http.HttpGet;
import com.unity3d.ads.UnityAds;

import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.impl.client.BasicResponseHandler;
import cz.msebera.android.httpclient.impl.client.HttpClientBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

public class AdsActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate and used by setDefaultAdsConfig, the background task and the rate
     * dialog, so it is null until onCreate has run.
     */
    public PrefsHelper prefs;

    /**
     * Builds an untitled dialog from ads_dialog and fills it from ads. When isRedirect is 1, No
     * thanks is hidden and neither tap handler dismisses, so no code here ever closes the dialog.
     * When it is 0, tapping the card or No thanks closes it. Any other value leaves No thanks
     * visible, but tapping it does nothing.
     */
    public void showPopupAd(PopupAd ads) {
        Log.e("webrtc_mAds_Api_Class", "webrtc_mAdsDialog: ");
        final Dialog dialog = new Dialog(this);
        // With both cancel flags off, neither the back key nor a touch outside can close the
        // dialog; only the click handlers below can.
        dialog.setCancelable(false);
        // The title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.ads_dialog);
        ImageView imgLogo =  dialog.findViewById(R.id.imgLogo);
        TextView txtTitle =  dialog.findViewById(R.id.txtTitle);
        TextView txtDescription =  dialog.findViewById(R.id.txtDescription);
        TextView btnInstall =  dialog.findViewById(R.id.btnInstall);
        TextView btnNoThanks =  dialog.findViewById(R.id.btnNoThanks);
        LinearLayout mainView =  dialog.findViewById(R.id.mainView);
        // The icon is checked first and the ad image is used only when the icon is null or empty.
        // Both are appended to AdsConfig.BASE_ADS_URL, and the URL stays empty when neither is
        // set.
        String imageUrl = "";
        // Prefer the app icon, fall back to the ad image
        if (ads != null && ads.getAppIcon() != null && !ads.getAppIcon().equals("")) {
            imageUrl = AdsConfig.BASE_ADS_URL + ads.getAppIcon();
        } else if (ads != null && ads.getAdsImage() != null && !ads.getAdsImage().equals("")) {
            imageUrl = AdsConfig.BASE_ADS_URL + ads.getAdsImage();
        }
        // Glide.with(this) ties the load to this activity's lifecycle, and the image arrives
        // asynchronously after the dialog is shown.
        Glide.with(this).load(imageUrl).into(imgLogo);
        txtTitle.setText(ads.getAppName());
        txtDescription.setText(ads.getAppDescription());
        // Redirecting ads cannot be dismissed
        if (ads.getIsRedirect() == 1) {
            btnNoThanks.setVisibility(View.GONE);
        } else {
            btnNoThanks.setVisibility(View.VISIBLE);
        }
        // The whole card is the click target; btnInstall gets no listener of its own here.
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdsConfig.openPlayStore(AdsActivity.this, ads.getAppId());
                // After AdsConfig.openPlayStore receives the ad's app id, only a non-redirecting
                // ad closes; a redirecting one stays on screen.
                if (ads.getIsRedirect() == 0) {
                    dialog.dismiss();
                }
            }
        });
        btnNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ads.getIsRedirect() == 0) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
    /**
     * Cancelable dialog from exit_diloag. Rate Us passes this app's own package name to
     * AdsConfig.openPlayStore, Exit closes the dialog and finishes the activity, and the close
     * icon or the back key only closes the dialog.
     */
    public void showExitDialog() {
        final  Dialog exitDialog = new Dialog(this);
        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        exitDialog.setContentView(R.layout.exit_diloag);
        TextView btnRateUs =  exitDialog.findViewById(R.id.btnRateUs);
        TextView btnExit =  exitDialog.findViewById(R.id.btnExit);
        ImageView ivClose =  exitDialog.findViewById(R.id.IV_Close);
        btnRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
                AdsConfig.openPlayStore(AdsActivity.this, AdsActivity.this.getPackageName());
            }
        });
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before finish() so it is not left attached to a window
                // that is being destroyed.
                exitDialog.dismiss();
                finish();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              exitDialog.dismiss();
            }
        });
        exitDialog.setCancelable(true);
        exitDialog.show();
    }
    /**
     * The default rotation is written before the download starts, so the preferences already hold
     * a valid one-entry sequence if the request or parsing fails. Call this only after onCreate,
     * because setDefaultAdsConfig uses prefs.
     */
    public void initAds(){
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this);
        AdsManager.UnityAdsListenerImpl unityAdsListener = new AdsManager.UnityAdsListenerImpl();
        UnityAds.initialize(this, ApiConfig.unityGameId, AdsConfig.adsEnabled);
        UnityAds.addListener(unityAdsListener);
        setDefaultAdsConfig();
        // An empty varargs array is passed; doInBackground ignores its arguments.
        new FetchAdsTask().execute(new String[0]);
    }

    /**
     * doInBackground does the network call and parsing off the main thread and writes shared state
     * (AdsConfig.entries, ApiConfig ids and preferences). onPostExecute then runs on the main
     * thread, whether or not the fetch succeeded, since doInBackground always returns null.
     */
    public class FetchAdsTask extends AsyncTask<String, Void, Void> {
        String response;
        /**
         * A new client is built for each task instance, when the task object is constructed on the
         * calling thread.
         */
        HttpClient httpClient = HttpClientBuilder.create().build();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(String... strings) {
            try {
                // The query carries this app's package name as app_id, so the request is keyed per
                // app.
                HttpGet httpGet = new HttpGet("https://ads-service.example/Ads/Services/app_services.php?app_id=" + AdsActivity.this.getPackageName());
                BasicResponseHandler basicResponseHandler = new BasicResponseHandler();
                // BasicResponseHandler returns the body as a string. For a status of 300 or above
                // it throws HttpResponseException, a ClientProtocolException, which skips all
                // parsing and lands in the outer catch.
                this.response = this.httpClient.execute(httpGet, basicResponseHandler);
                // entries is reset only after a body arrives. A network or HTTP failure leaves the
                // previous list untouched, while a parse failure on the next line leaves it empty.
                AdsConfig.entries = new ArrayList<>();
                try {
                    // The JSONObject constructor is the only call here that throws JSONException.
                    // Every lookup below uses opt methods, which give null, 0 or an empty string
                    // for missing keys, so a missing section is just skipped.
                    JSONObject root = new JSONObject(this.response);
                    AdsBundle adsBundle = new AdsBundle();
                    JSONObject appDetails = root.optJSONObject("App_Details");
                    if (appDetails != null) {
                        AdsListener appListener = new AdsListener();
                        appListener.setAppId(appDetails.optString("app_id"));
                        appListener.setAppName(appDetails.optString("app_name"));
                        adsBundle.setListener(appListener);
                    }
                    JSONObject flags = root.optJSONObject("Flags");
                    // Each flag is an object with Summary and value. Integer flags go into
                    // preferences with putInt and string flags with putString, under AdsConfig
                    // keys; show_rate is kept only on the settings object.
                    if (flags != null) {
                        AdsSettings adsSettings = new AdsSettings();
                        JSONObject adsPriority = flags.optJSONObject("ads_priority");
                        if (adsPriority != null) {
                            PriorityFlag priorityFlag = new PriorityFlag();
                            priorityFlag.setSummary(adsPriority.optString("Summary"));
                            // optInt coerces numeric strings such as "3" to 3 and yields 0 for a
                            // missing or non-numeric value, and that 0 is still written to
                            // preferences.
                            priorityFlag.setValue(adsPriority.optInt("value"));
                            adsSettings.setAdsPriority(priorityFlag);
                            prefs.putInt(AdsConfig.PRIORITY_KEY, priorityFlag.getValue());
                        }
                        JSONObject adsType = flags.optJSONObject("ads_type");
                        if (adsType != null) {
                            AdsTypeFlag adsTypeFlag = new AdsTypeFlag();
                            adsTypeFlag.setSummary(adsType.optString("Summary"));
                            adsTypeFlag.setValue(adsType.optInt("value"));
                            adsSettings.setAdsType(adsTypeFlag);
                            prefs.putInt(AdsConfig.EXTRA_PARAMETER_KEY, adsTypeFlag.getValue());
                        }
                        JSONObject showRate = flags.optJSONObject("show_rate");
                        if (showRate != null) {
                            PositionCounter positionCounter = new PositionCounter();
                            positionCounter.setSummary(showRate.optString("Summary"));
                            positionCounter.setValue(showRate.optInt("value"));
                            adsSettings.setShowRate(positionCounter);
                        }
                        JSONObject isWebrtc = flags.optJSONObject("is_webrtc");
                        if (isWebrtc != null) {
                            WebrtcFlag webrtcFlag = new WebrtcFlag();
                            webrtcFlag.setSummary(isWebrtc.optString("Summary"));
                            webrtcFlag.setValue(isWebrtc.optInt("value"));
                            adsSettings.setIsWebrtc(webrtcFlag);
                            prefs.putInt(AdsConfig.IS_WEBRTC_KEY, webrtcFlag.getValue());
                        }
                        JSONObject getStarted = flags.optJSONObject("get_started");
                        if (getStarted != null) {
                            PriorityCounter priorityCounter = new PriorityCounter();
                            priorityCounter.setSummary(getStarted.optString("Summary"));
                            priorityCounter.setValue(getStarted.optInt("value"));
                            adsSettings.setGetStarted(priorityCounter);
                            prefs.putInt(AdsConfig.GET_STARTED_KEY, priorityCounter.getValue());
                        }
                        JSONObject showRateScreen = flags.optJSONObject("show_rate_screen");
                        if (showRateScreen != null) {
                            TotalCounter totalCounter = new TotalCounter();
                            totalCounter.setSummary(showRateScreen.optString("Summary"));
                            totalCounter.setValue(showRateScreen.optInt("value"));
                            adsSettings.setShowRateScreen(totalCounter);
                            prefs.putInt(AdsConfig.SHOW_RATE_SCREEN_KEY, totalCounter.getValue());
                        }
                        JSONObject appOpen = flags.optJSONObject("app_open");
                        if (appOpen != null) {
                            ValueHolder appOpenValue = new ValueHolder();
                            appOpenValue.setSummary(appOpen.optString("Summary"));
                            appOpenValue.setValue(appOpen.optString("value"));
                            adsSettings.setAppOpen(appOpenValue);
                            prefs.putString(AdsConfig.APP_OPEN_KEY, appOpenValue.getValue());
                        }
                        JSONObject idUnityFail = flags.optJSONObject("id_unity_fail");
                        if (idUnityFail != null) {
                            ValueHolder unityFailValue = new ValueHolder();
                            unityFailValue.setSummary(idUnityFail.optString("Summary"));
                            unityFailValue.setValue(idUnityFail.optString("value"));
                            adsSettings.setIdUnityFail(unityFailValue);
                            prefs.putString(AdsConfig.UNITY_FAIL_ID_KEY, unityFailValue.getValue());
                        }
                        JSONObject googleInterstitial = flags.optJSONObject("google_interstitial");
                        if (googleInterstitial != null) {
                            String interstitialId = googleInterstitial.optString("value");
                            // Only a non-empty id replaces the static ApiConfig value, so a blank
                            // entry keeps the current one.
                            if (!(interstitialId == null || interstitialId.equals(""))) {
                                ApiConfig.googleInterstitialId = interstitialId;
                            }
                        }
                        JSONObject googleAppOpen = flags.optJSONObject("google_app_open");
                        if (googleAppOpen != null) {
                            String appOpenId = googleAppOpen.optString("value");
                            if (!(appOpenId == null || appOpenId.equals(""))) {
                                ApiConfig.googleAppOpenId = appOpenId;
                            }
                        }
                        // Comma-separated ad network sequence; falls back to the defaults when absent
                        JSONObject adsSequence = flags.optJSONObject("ads_sequence_new");
                        if (adsSequence != null) {
                            ValueHolder adsSequenceValue = new ValueHolder();
                            adsSequenceValue.setSummary(adsSequence.optString("Summary"));
                            adsSequenceValue.setValue(adsSequence.optString("value"));
                            adsSettings.setAdsSequence(adsSequenceValue);
                            if (adsSequenceValue.getValue() == null || adsSequenceValue.getValue().equals("")) {
                                // When there is no sequence, the defaults are applied again,
                                // resetting the rotation to the single default slot.
                                setDefaultAdsConfig();
                            } else {
                                // Example: "a,b,c" splits into three parts, so AdsTotalPosition
                                // becomes 3. A value made only of commas, such as ",", splits to
                                // length 0 because trailing empty strings are dropped, and then
                                // the defaults apply.
                                String[] split = adsSequenceValue.getValue().split(",");
                                if (split == null || split.length <= 0) {
                                    setDefaultAdsConfig();
                                } else {
                                    prefs.putString("AdsType", adsSequenceValue.getValue());
                                    // The position is reset to 0 on each successful fetch, so the
                                    // rotation restarts from the first entry of the new sequence.
                                    prefs.putInt("AdsPosition", 0);
                                    prefs.putInt("AdsTotalPosition", split.length);
                                }
                            }
                        } else {
                            // A missing ads_sequence_new object also falls back to the defaults. A
                            // missing Flags object skips this whole block, so the defaults written
                            // by initAds stay in place.
                            setDefaultAdsConfig();
                        }
                        adsBundle.setConfig(adsSettings);
                    }
                    // Popups and trending apps are copied field by field into lists on the bundle.
                    // Missing strings become empty, and a missing is_redirect becomes 0, which
                    // makes that popup dismissible in showPopupAd.
                    JSONArray popupAds = root.optJSONArray("Popup_Ads");
                    if (popupAds != null) {
                        ArrayList<PopupAd> popupAdList = new ArrayList<>();
                        for (int i = 0; i < popupAds.length(); i++) {
                            JSONObject item = popupAds.optJSONObject(i);
                            PopupAd ad = new PopupAd();
                            ad.setAppId(item.optString("app_id"));
                            ad.setAppName(item.optString("app_name"));
                            ad.setAppDescription(item.optString("app_description"));
                            ad.setAppIcon(item.optString("app_icon"));
                            ad.setAdsImage(item.optString("ads_image"));
                            ad.setIsRedirect(item.optInt("is_redirect"));
                            popupAdList.add(ad);
                        }
                        adsBundle.setPopupAds(popupAdList);
                    }
                    JSONArray trendingApps = root.optJSONArray("Trending_Apps");
                    if (trendingApps != null) {
                        ArrayList<TrendingApp> trendingAppList = new ArrayList<>();
                        for (int i = 0; i < trendingApps.length(); i++) {
                            JSONObject item = trendingApps.optJSONObject(i);
                            TrendingApp trendingApp = new TrendingApp();
                            trendingApp.setAppId(item.optString("app_id"));
                            trendingApp.setAppName(item.optString("app_name"));
                            trendingApp.setAppDescription(item.optString("app_description"));
                            trendingApp.setAppIcon(item.optString("app_icon"));
                            trendingAppList.add(trendingApp);
                        }
                        adsBundle.setTrendingApps(trendingAppList);
                    }
                    // Exactly one bundle is added after the reset above, so entries holds at most
                    // one bundle after any fetch.
                    AdsConfig.entries.add(adsBundle);
                    Log.e("webrtc_mAds_Api_Class", "doInBackground:Complate Ads Responce " );
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // This runs even when the fetch or parse failed, so receivers of the broadcast cannot
            // rely on entries holding a bundle.
            super.onPostExecute(aVoid);
            // Notify receivers that the ad configuration has been loaded
            Intent intent = new Intent(AdsActivity.this.getPackageName() + ".USER_ACTION");
            AdsActivity.this.sendBroadcast(intent);
            // apply() updates the in-memory preferences at once, so the preload reads the values
            // doInBackground just stored.
            AdsManager.preloadNextAds(AdsActivity.this);
        }
    }

    /**
     * Non-cancelable rate prompt. Rate Us passes this package name to AdsConfig.openPlayStore and
     * stores isRated = 1; No thanks only closes the dialog and stores nothing.
     */
    public void showRateDialog() {
        final Dialog rateDialog = new Dialog(this);
        rateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        rateDialog.setContentView(R.layout.rate_diloag);
        TextView btnRateUs = rateDialog.findViewById(R.id.btnRateUs);
        TextView txtNothanks = rateDialog.findViewById(R.id.txtNothanks);
        btnRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateDialog.dismiss();
                AdsConfig.openPlayStore(AdsActivity.this, AdsActivity.this.getPackageName());

                prefs.putInt("isRated", 1);
            }
        });
        txtNothanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateDialog.dismiss();
            }
        });
        rateDialog.setCancelable(false);
        rateDialog.show();
    }
    // Default ad rotation: a single Google ad slot
    public void setDefaultAdsConfig() {
        // These three keys form one rotation state: AdsType is the comma-separated sequence,
        // AdsPosition starts at 0 and AdsTotalPosition is the entry count. The fetch path writes
        // all three together, so the count matches the sequence.
        prefs.putString("AdsType", "g");
        prefs.putInt("AdsPosition", 0);
        prefs.putInt("AdsTotalPosition", 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new PrefsHelper(this);
    }
}
