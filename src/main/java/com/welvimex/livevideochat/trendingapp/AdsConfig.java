/*
 * Static settings and helpers read by the ad code: preference keys, the current screen, and a
 * rotation over a comma-separated list of ad network codes kept in preferences. getNextAdsType
 * returns the code at the stored position and moves the position on. getNextLoadAdsType reads the
 * same entry without moving it, so a preload loads the network that the next show will pick. The
 * remaining helpers check connectivity, pick a random index and open a store listing.
 */
package com.welvimex.livevideochat.trendingapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

public class AdsConfig {
  public static boolean adsEnabled;

  /**
   * Set by AdsManager.showInterstitial and read later by callbacks and fallbacks that get no
   * activity argument.
   */
  public static Activity currentActivity;


  public static ArrayList<AdsBundle> entries = new ArrayList<>();

  /**
   * AdsManager.sendCloseBroadcast uses this to choose the broadcast action; the empty default
   * matches no name, so nothing is sent until it is set.
   */
  public static String currentActivityName = "";
  public static boolean loadingAds = false;


  public static String PRIORITY_KEY = "Priority";

  /**
   * Starts at -1 so the first AdsManager.nextPriority call returns 0 and lets the first
   * interstitial request through.
   */
  public static int rotationIndex = -1;
  public static String EXTRA_PARAMETER_KEY = "extraparameter";
  public static String GET_STARTED_KEY = "getStarted";
  public static String SHOW_RATE_SCREEN_KEY = "show_rate_screen";
  public static String IS_WEBRTC_KEY = "isWebrtc";

  public static String APP_OPEN_KEY = "app_open";
  public static String UNITY_FAIL_ID_KEY = "id_unity_fail";
  public static String BASE_ADS_URL = "http://ads.example/Ads/";

  public static int interstitialLimit = 0;
  public static int interstitialCount = 0;

  // Returns the ad type at the stored position and advances the position
  public static String getNextAdsType(Activity activity) {


    PrefsHelper prefs = new PrefsHelper(activity);

    String adsType = prefs.getString("AdsType");
    if (adsType == null || adsType.equals("")) {
      return "g";
    }


    String[] arr = adsType.split(",");
    // A value made only of commas splits into an empty array and falls back to "g".
    if (arr == null || arr.length <= 0) {
      return "g";
    }


    int position = prefs.getInt("AdsPosition", 0);
    // Worked example: AdsType "f,g,u" with AdsTotalPosition 3 returns f, g, u while the stored
    // position goes 1, 2, 3; at 3 the else branch returns f and stores 1, because entry 0 has just
    // been used. AdsTotalPosition must not exceed the entry count, since position indexes arr
    // directly.
    if (position < prefs.getInt("AdsTotalPosition", 0)) {
      String ans = arr[position];
      prefs.putInt("AdsPosition", prefs.getInt("AdsPosition", 0) + 1);
      Log.e("webrtc_mAppConstant", "mgetNextAds: " + ans);
      return ans;

    } else {
      String ans = arr[0];
      prefs.putInt("AdsPosition", 1);
      Log.e("webrtc_mAppConstant", "mgetNextAds: " + ans);
      return ans;
    }


  }

  // Returns the ad type at the stored position without advancing it
  public static String getNextLoadAdsType(Activity activity) {
    PrefsHelper prefs = new PrefsHelper(activity);


    String adsType = prefs.getString("AdsType");
    Log.d("webrtc_mAppConstant", "webrtc_mGetNextLoadAds: " + adsType);
    if (adsType == null || adsType.equals("")) {
      return "g";
    }


    String[] arr = adsType.split(",");
    if (arr == null || arr.length <= 0) {
      return "g";
    }


    int position = prefs.getInt("AdsPosition", 0);
    int r = 0;
    // Makes the same branch choice as getNextAdsType, so the result is what that method would
    // return next.
    if (position < prefs.getInt("AdsTotalPosition", 0)) {
      r = prefs.getInt("AdsPosition", 0);

    } else {
      r = 0;
    }
    String ans = arr[r];
    Log.e("webrtc_mAppConstant", "mgetNextAds Load: " + ans);
    return ans;

  }

  /**
   * Returns a value from 0 to index-1; index must be positive or nextInt throws
   * IllegalArgumentException.
   */
  public static int randomIndex(int index) {
    return new Random().nextInt(index);
  }


  public static boolean isNetworkAvailable(Activity activity) {
    ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
  }

  public static void openPlayStore(Activity activity, String packageName) {
    Intent appIntent = new Intent(Intent.ACTION_VIEW);
    appIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
    appIntent.setPackage("com.android.vending");
    appIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
            Intent.FLAG_ACTIVITY_NEW_TASK |
            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

    activity.startActivity(appIntent);
  }


}
