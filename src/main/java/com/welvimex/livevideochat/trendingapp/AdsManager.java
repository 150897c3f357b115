/*
 * Shows and preloads full-screen ads from three networks, and a native ad, driven by a rotation of
 * network codes stored in preferences. showInterstitial lets only some calls through via
 * nextPriority, takes the next code from AdsConfig.getNextAdsType and shows an ad loaded earlier.
 * When nothing is shown, or when an ad closes or fails, sendCloseBroadcast tells the waiting
 * screen to continue and preloadNextAds loads the network the next call will use. State is shared
 * through static fields here and in AdsConfig. showInterstitial must run first, because it sets
 * prefs and AdsConfig.currentActivity for the later callbacks.
 */
package com.welvimex.livevideochat.trendingapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvimex.livevideochat.R;
import com.welvimex.livevideochat.config.ApiConfig;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;

import java.util.ArrayList;
import java.util.List;

public class AdsManager {
  /**
   * Slot filled by preloadNextAds through loadGoogleInterstitial and shown by showInterstitial for
   * both the "g" and "gs" codes; each load replaces the previous instance.
   */
  private static com.google.android.gms.ads.InterstitialAd googleInterstitialPrimary;
  /**
   * Separate slot used only by showGoogleInterstitial, which loads and shows on demand, so it
   * never replaces the preloaded primary ad.
   */
  private static com.google.android.gms.ads.InterstitialAd googleInterstitialBackup;
  /**
   * Assigned only in showInterstitial; showFallbackAd reads it, so it is null until
   * showInterstitial has run once.
   */
  public static PrefsHelper prefs;
  /**
   * Replaced on each loadFacebookInterstitial call; showInterstitial shows it only after
   * isAdLoaded reports true.
   */
  public static InterstitialAd facebookInterstitial;

  /**
   * False when there is no active network or when the active one reports not connected.
   */
  public static boolean isNetworkAvailable(Activity activity) {
    ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
  }

  /**
   * Preloads without showing; offline it does nothing, not even a close broadcast. A successful
   * load only logs, and the ad waits in googleInterstitialPrimary until showInterstitial shows it.
   */
  public static void loadGoogleInterstitial(Activity activity, String ID) {
    if (isNetworkAvailable(activity)) {
      googleInterstitialPrimary = new com.google.android.gms.ads.InterstitialAd(activity);
      googleInterstitialPrimary.setAdUnitId(ID);
      if (!googleInterstitialPrimary.isLoading() && !googleInterstitialPrimary.isLoaded()) {

        // Registers the listed device as a test device in the global MobileAds request
        // configuration, which applies to every later request.
        List<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        RequestConfiguration.Builder configurationBuilder = new RequestConfiguration.Builder();
        configurationBuilder.setTestDeviceIds(testDeviceIds);
        com.google.android.gms.ads.MobileAds.setRequestConfiguration(configurationBuilder.build());

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        googleInterstitialPrimary.loadAd(adRequest);
      }

      // A failed load only sends the close broadcast, while closing the ad also preloads the next
      // one from the rotation.
      googleInterstitialPrimary.setAdListener(new com.google.android.gms.ads.AdListener() {
        @Override
        public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
          super.onAdFailedToLoad(loadAdError);
          Log.e("Ads_Manage_Class", "google onAdFailedToLoad: " + loadAdError.toString());
          sendCloseBroadcast(activity);
        }

        @Override
        public void onAdLoaded() {
          super.onAdLoaded();
          Log.e("Ads_Manage_Class", "oGoogle nAdLoaded: ");
        }

        @Override
        public void onAdClosed() {
          super.onAdClosed();
          sendCloseBroadcast(activity);
          preloadNextAds(activity);
        }
      });
    }
  }

  /**
   * Loads and shows in one step for the fallback path, behind a blocking progress dialog; offline
   * nothing happens and no close broadcast is sent.
   */
  public static void showGoogleInterstitial(Activity activity, String ID) {
    if (isNetworkAvailable(activity)) {
      final Dialog progressDialog = new Dialog(activity);
      progressDialog.setContentView(R.layout.ads_progress_dialog);

      progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // Not cancelable, so the user waits until a load result, a close or the end of the timer
      // dismisses it.
      progressDialog.setCancelable(false);
      progressDialog.show();
      // Waits up to 30 seconds and shows the ad as soon as it is loaded
      final CountDownTimer timer = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
          // Polls once per second; cancelling after the show stops onFinish, so the close path is
          // then left to onAdClosed.
          if (googleInterstitialBackup != null && googleInterstitialBackup.isLoaded()) {
            googleInterstitialBackup.show();
            cancel();
          }
        }

        @Override
        public void onFinish() {
          // Reached only if 30 seconds pass with no show and no failure; the screen is released
          // and the next ad preloaded.
          if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
          }
          sendCloseBroadcast(activity);
          preloadNextAds(AdsConfig.currentActivity);
        }
      };
      timer.start();
      // The timer starts before the load is requested, so the 30 seconds include load time.
      googleInterstitialBackup = new com.google.android.gms.ads.InterstitialAd(activity);
      googleInterstitialBackup.setAdUnitId(ID);
      if (!googleInterstitialBackup.isLoading() && !googleInterstitialBackup.isLoaded()) {

        List<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        RequestConfiguration.Builder configurationBuilder = new RequestConfiguration.Builder();
        configurationBuilder.setTestDeviceIds(testDeviceIds);
        com.google.android.gms.ads.MobileAds.setRequestConfiguration(configurationBuilder.build());

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        googleInterstitialBackup.loadAd(adRequest);
      }

      googleInterstitialBackup.setAdListener(new com.google.android.gms.ads.AdListener() {
        @Override
        public void onAdLoaded() {
          super.onAdLoaded();
          Log.e("Ads_Manage_Class", "oGoogle nAdLoaded: ");
          // Loading only hides the dialog; the next onTick shows the ad, so the show can lag the
          // load by up to a second.
          if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
          }
        }

        @Override
        public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
          super.onAdFailedToLoad(loadAdError);
          Log.e("Ads_Manage_Class", "google onAdFailedToLoad: " + loadAdError.toString());
          // Stopping the timer here keeps onFinish from sending a second close broadcast.
          if (timer != null) {
            timer.cancel();
          }
          if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
          }
          sendCloseBroadcast(activity);
          preloadNextAds(AdsConfig.currentActivity);
        }

        @Override
        public void onAdClosed() {
          super.onAdClosed();
          // Dismissing the dialog and cancelling the timer on close guards against them still
          // being active, whichever path ran first.
          if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
          }
          if (timer != null) {
            timer.cancel();
          }
          sendCloseBroadcast(activity);
          preloadNextAds(AdsConfig.currentActivity);
        }
      });
    }
  }

  /**
   * Runs when no Unity ad is ready and reads the backup code stored under UNITY_FAIL_ID_KEY. An
   * empty or missing code releases the screen and preloads; "g" and "gs" load and show the
   * matching Google unit on demand; any other value only logs. It needs prefs, so showInterstitial
   * must have run first.
   */
  public static void showFallbackAd() {
    String value = prefs.getString(AdsConfig.UNITY_FAIL_ID_KEY);
    if ((value == null) || (value.equals(""))) {
      sendCloseBroadcast(AdsConfig.currentActivity);
      preloadNextAds(AdsConfig.currentActivity);
      Log.d("Ads_Manage_Class", "onUnityFailCheck: " + "transact");

    } else {
      if (value.equals("g")) {
        showGoogleInterstitial(AdsConfig.currentActivity, ApiConfig.googleInterstitialId);
      } else if (value.equals("gs")) {
        showGoogleInterstitial(AdsConfig.currentActivity, ApiConfig.googleInterstitialIdSecondary);
      }
      Log.d("Ads_Manage_Class", "onUnityFailCheck: " + value);
    }
  }

  private static void populateNativeAd(NativeAd nativeAd, Activity activity, NativeAdLayout container) {
    // Detaches views registered earlier so the ad can be bound to the newly inflated layout.
    nativeAd.unregisterView();
    LayoutInflater inflater = LayoutInflater.from(activity);
    // attachToRoot false uses the container only for layout parameters; the next line adds the
    // view explicitly.
    LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.facebook_native, container, false);
    container.addView(adView);

    LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
    AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, container);
    // Clears the choices container before inserting the options view at index 0.
    adChoicesContainer.removeAllViews();
    adChoicesContainer.addView(adOptionsView, 0);

    MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
    MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);

    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


    nativeAdTitle.setText(nativeAd.getAdvertiserName());
    nativeAdBody.setText(nativeAd.getAdBodyText());
    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
    // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no call to
    // action.
    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

    // Only the title and the button respond to clicks; the body and social text do not.
    List<View> clickableViews = new ArrayList<>();
    clickableViews.add(nativeAdTitle);
    clickableViews.add(nativeAdCallToAction);

    // Binds the media and icon views and the click targets to this ad for clicks and impressions.
    nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
  }

  // Advances the shared rotation index, wrapping to 0 once it reaches size
  public static int nextPriority(int size) {
    // Worked example with size 3: rotationIndex goes -1, 0, 1, 2, then wraps to 0, so calls 1, 4
    // and 7 return 0 and may show an ad. A size of 0 or less resets to 0 every time, so every call
    // returns 0.
    AdsConfig.rotationIndex++;
    if (AdsConfig.rotationIndex >= size) {
      AdsConfig.rotationIndex = 0;
    }
    return AdsConfig.rotationIndex;
  }

  /**
   * Preloads a Facebook interstitial. Offline, it sends the close broadcast at once so a waiting
   * screen is not held.
   */
  public static void loadFacebookInterstitial(Activity activity) {
    AudienceNetworkAds.initialize(activity);
    if (isNetworkAvailable(activity)) {
      facebookInterstitial = new InterstitialAd(activity, ApiConfig.facebookInterstitialId);
      // Registers the configured test device id before the load request.
      AdSettings.addTestDevice(ApiConfig.facebookTestDeviceId);
      InterstitialAdListener adListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {
          Log.d("Ads_Manage_Class", "onInterstitialDisplayed: ");
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
          Log.e("Ads_Manage_Class", "facebook Interstitial ad dismissed.");
          sendCloseBroadcast(activity);
          // Dismissal releases the screen and then preloads the next ad from the rotation.
          preloadNextAds(activity);
        }

        @Override
        public void onError(Ad ad, AdError adError) {
          Log.d("Ads_Manage_Class", "onError: ");
          // An error only broadcasts, with no preload, so the slot stays unusable until a later
          // preloadNextAds call.
          sendCloseBroadcast(activity);
        }

        @Override
        public void onAdLoaded(Ad ad) {
          Log.d("Ads_Manage_Class", "onAdLoaded: ");
        }

        @Override
        public void onAdClicked(Ad ad) {
          Log.d("Ads_Manage_Class", "onAdClicked: ");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
          Log.d("Ads_Manage_Class", "onLoggingImpression: ");
        }
      };

      // The listener is attached through the load config, so it receives this load's callbacks.
      InterstitialAd.InterstitialLoadAdConfig loadAdConfig = facebookInterstitial
              .buildLoadAdConfig()
              .withAdListener(adListener)
              .build();
      facebookInterstitial.loadAd(loadAdConfig);

    } else {
      sendCloseBroadcast(activity);
    }
  }

  public static void loadFacebookNative(Activity activity) {
    // Looked up in the activity's current layout, so that layout must contain
    // native_banner_ad_container. Offline or on error the container is hidden with GONE; on
    // success it is shown and filled by populateNativeAd.
    final NativeAdLayout container = activity.findViewById(R.id.native_banner_ad_container);


    if (isNetworkAvailable(activity)) {
      NativeAd nativeAd = new NativeAd(activity, ApiConfig.facebookNativeId);
      AdSettings.addTestDevice(ApiConfig.facebookTestDeviceId);


      NativeAdListener nativeAdListener = new NativeAdListener() {
        @Override
        public void onMediaDownloaded(Ad ad) {

        }

        @Override
        public void onError(Ad ad, AdError adError) {
          Log.e("Ads_Manage_Class", "onError: " + adError.getErrorMessage());
          container.setVisibility(View.GONE);
        }

        @Override
        public void onAdLoaded(Ad ad) {
          Log.e("Ads_Manage_Class", "onAdLoaded: ");
          // Ignores callbacks for any ad other than the one created in this call.
          if (nativeAd == null || nativeAd != ad) {
            return;
          }
          container.setVisibility(View.VISIBLE);
          populateNativeAd(nativeAd, activity, container);

        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
      };

      nativeAd.loadAd(
              nativeAd.buildLoadAdConfig()
                      .withAdListener(nativeAdListener)
                      .build());
    } else {
      container.setVisibility(View.GONE);
    }

  }

  /**
   * Whatever the finish state, finishing sends the close broadcast and preloads the next ad, while
   * errors are only logged.
   */
  public static class UnityAdsListenerImpl implements IUnityAdsListener {
    @Override
    public void onUnityAdsReady(String placementId) {
      Log.e("Ads_Manage_Class", "onUnityAdsReady: " + placementId);
      Log.e("Ads_Manage_Class", "onUnityAdsReady: " + UnityAds.isReady(placementId));

    }

    @Override
    public void onUnityAdsStart(String placementId) {
      Log.e("Ads_Manage_Class", "onUnityAdsStart: " + placementId);
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
      Log.e("Ads_Manage_Class", "onUnityAdsFinish: " + placementId);
      Log.e("Ads_Manage_Class", "onUnityAdsFinish: " + result);
      sendCloseBroadcast(AdsConfig.currentActivity);
      preloadNextAds(AdsConfig.currentActivity);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
      Log.e("Ads_Manage_Class", "onUnityAdsError: " + message);
      Log.e("Ads_Manage_Class", "onUnityAdsError: " + error.toString());
    }
  }

  /**
   * Peeks at the next code without advancing the rotation. "f", "g" and "gs" start a load; "u" and
   * any other code load nothing here, because Unity readiness is checked only when showing.
   */
  public static void preloadNextAds(Activity activity) {
    String availableAds = getNextLoadAdsTypeFor(activity);

    Log.d("Ads_Manage_Class", "webrtc_mPreloadNextTurnAds: " + availableAds);
    if (availableAds.equals("f")) {
      loadFacebookInterstitial(activity);
    } else if (availableAds.equals("g")) {

      loadGoogleInterstitial(activity, ApiConfig.googleInterstitialId);
    } else if (availableAds.equals("gs")) {

      // "gs" loads the secondary unit id into the same primary slot that showInterstitial checks.
      loadGoogleInterstitial(activity, ApiConfig.googleInterstitialIdSecondary);
    }
  }

  private static String getNextLoadAdsTypeFor(Activity activity) {
    // Trimmed and lowercased the same way as in showInterstitial, so an entry such as " G" still
    // matches "g".
    return AdsConfig.getNextLoadAdsType(activity).trim().toLowerCase();
  }

  /**
   * When an ad is shown, its close callback later sends the close broadcast; otherwise the
   * branches below send it right away. Offline, or when nextPriority skips this call, it
   * broadcasts at once without preloading.
   */
  public static void showInterstitial(Activity activity) {

    // Set here because showFallbackAd and the ad callbacks read prefs and
    // AdsConfig.currentActivity later.
    prefs = new PrefsHelper(activity);
    AdsConfig.currentActivity = activity;

    boolean isAdDisplayed = false;
    if (isNetworkAvailable(activity)) {
      // Only every n-th call (n from prefs, default 3) tries to show an ad
      int nextPriority = nextPriority(prefs.getInt(AdsConfig.PRIORITY_KEY, 3));
      Log.e("Ads_Manage_Class", "Priority : " + nextPriority);
      if (nextPriority == 0) {
        // Advances the stored position even if the chosen ad is not ready, so the next allowed
        // call moves on to the following entry.
        String availableAds = AdsConfig.getNextAdsType(activity).trim().toLowerCase();

        if (availableAds.equals("f")) {
          if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
            isAdDisplayed = true;
          } else {
            sendCloseBroadcast(activity);
          }
        } else if (availableAds.equals("g")) {
          if (googleInterstitialPrimary != null && googleInterstitialPrimary.isLoaded()) {
            googleInterstitialPrimary.show();
            isAdDisplayed = true;
          } else {
            sendCloseBroadcast(activity);
          }
        } else if (availableAds.equals("gs")) {
          // Checks the primary slot as well, because preloadNextAds fills it with the secondary
          // unit id for "gs".
          if (googleInterstitialPrimary != null && googleInterstitialPrimary.isLoaded()) {
            googleInterstitialPrimary.show();
            isAdDisplayed = true;
          } else {
            sendCloseBroadcast(activity);
          }
        } else if (availableAds.equals("u")) {
          // Counted as displayed because showUnityInterstitial handles the not-ready case itself
          // through showFallbackAd.
          showUnityInterstitial(activity);
          isAdDisplayed = true;
        } else {
          sendCloseBroadcast(activity);
        }
        // A shown ad preloads from its close callback; otherwise preloading here gives the next
        // allowed call an ad that is ready.
        if (!isAdDisplayed) {
          preloadNextAds(activity);
        }
      } else {
        sendCloseBroadcast(activity);
      }
    } else {
      sendCloseBroadcast(activity);
    }


  }

  public static void showUnityInterstitial(Activity activity) {
    String placementId = ApiConfig.unityPlacementId;
    Log.e("Ads_Manage_Class", "mshowUnityFullscreenAds: " + UnityAds.isReady(placementId));

    // Shows the Unity placement when ready; otherwise falls back to the code stored under
    // UNITY_FAIL_ID_KEY.
    if (UnityAds.isReady(placementId)) {
      UnityAds.show(activity, placementId);
      UnityAdsImplementation.show(activity, placementId);
    } else {
      showFallbackAd();
    }

  }


  /**
   * Sends a broadcast whose action is the package name, a dot and AdsConfig.currentActivityName,
   * for example <package>.MainActivity, so the screen waiting on an ad can continue. Only the
   * names listed below send anything; any other name, including the empty default, sends nothing.
   */
  public static void sendCloseBroadcast(Activity activity) {
    if (AdsConfig.currentActivityName.equals("DetailActivity")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "DetailActivity"));
    } else if (AdsConfig.currentActivityName.equals("MainActivity")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "MainActivity"));
    } else if (AdsConfig.currentActivityName.equals("MainActivity1")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "MainActivity1"));
    } else if (AdsConfig.currentActivityName.equals("mHomeActivity")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "mHomeActivity"));
    } else if (AdsConfig.currentActivityName.equals("mTradingAppActivity")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "mTradingAppActivity"));
    } else if (AdsConfig.currentActivityName.equals("CallActivity")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "CallActivity"));
    } else if (AdsConfig.currentActivityName.equals("SettingsActivity")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "SettingsActivity"));
    } else if (AdsConfig.currentActivityName.equals("PrivacyPolicyActivity")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "PrivacyPolicyActivity"));
    } else if (AdsConfig.currentActivityName.equals("EditProfileActivity")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "EditProfileActivity"));
    } else if (AdsConfig.currentActivityName.equals("LanguageActivity")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "LanguageActivity"));
    } else if (AdsConfig.currentActivityName.equals("PrivacyPolicyActivity2")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "PrivacyPolicyActivity2"));
    } else if (AdsConfig.currentActivityName.equals("AboutActivity")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "AboutActivity"));
    } else if (AdsConfig.currentActivityName.equals("EndCallActivity")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "EndCallActivity"));
    } else if (AdsConfig.currentActivityName.equals("EditNameActivity")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "EditNameActivity"));
    } else if (AdsConfig.currentActivityName.equals("EditAgeActivity")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "EditAgeActivity"));
    } else if (AdsConfig.currentActivityName.equals("EditGenderActivity")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "EditGenderActivity"));
    } else if (AdsConfig.currentActivityName.equals("openGallery")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "openGallery"));
    } else if (AdsConfig.currentActivityName.equals("RateActivity")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "RateActivity"));
    } else if (AdsConfig.currentActivityName.equals("RateActivity2")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "RateActivity2"));
    } else if (AdsConfig.currentActivityName.equals("StartEditAgeActivity")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "StartEditAgeActivity"));
    } else if (AdsConfig.currentActivityName.equals("StartEditGenderActivity")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "StartEditGenderActivity"));
    } else if (AdsConfig.currentActivityName.equals("StartPermissionActivity")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "StartPermissionActivity"));
    } else if (AdsConfig.currentActivityName.equals("StartMainActivity")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "StartMainActivity"));
    } else if (AdsConfig.currentActivityName.equals("PermissionMainActivity")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "PermissionMainActivity"));
    } else if (AdsConfig.currentActivityName.equals("EndCallActivity2")) {
      activity.sendBroadcast(new Intent(activity.getPackageName() + "." + "EndCallActivity2"));
    }
  }
}
