/*
 * Adds helpers on top of AdsActivity that the app's screens share, and it keeps no fields of its
 * own. Connectivity comes from AdsConfig and language from MyApplication. A privacy dialog records
 * acceptance in preferences, and intents handle links and sharing. It can read a JSON string array
 * from assets and resolve a picked image Uri to a file path. onNetworkAvailable starts ads through
 * initAds. nextRotationIndex asks AdsManager for the next turn, counted over the first ad-config
 * entry's show_rate_screen value.
 */
package com.welvimex.livevideochat.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welvimex.livevideochat.MyApplication;
import com.welvimex.livevideochat.PrefsHelper;
import com.welvimex.livevideochat.R;
import com.welvimex.livevideochat.trendingapp.AdsActivity;
import com.welvimex.livevideochat.trendingapp.AdsConfig;
import com.welvimex.livevideochat.trendingapp.AdsManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Base of every screen but PermissionActivity: network, language, the privacy dialog, links,
 * sharing, assets and picked pictures.
 */
public class WelcomeActivity extends AdsActivity {

    public boolean isNetworkAvailable() {
        return AdsConfig.isNetworkAvailable(this);
    }

    public void setAppLanguage() {
        ((MyApplication) getApplication()).setLanguage();
    }

    /**
     * Shown until Accept stores ACCEPTPOLICY; it cannot be cancelled.
     */
    public void showPrivacyPolicyDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.privacy_dialog);
        dialog.findViewById(R.id.btnAccept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored under the application context before dismissing, so the flag is written
                // even if the activity ends right after.
                PrefsHelper.putBoolean(activity.getApplicationContext(), "ACCEPTPOLICY", true);
                dialog.dismiss();
            }
        });
        // Back and outside taps cannot close it, so Accept is the only way out.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void onNetworkAvailable() {
        initAds();
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void openUrl(Activity activity, String url) {
        // If no installed app can view the Uri, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void shareApp(Activity activity, String packageName, String shareUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The package name is appended with nothing between, so shareUrl must end where the id
        // goes, as in a prefix ending in id= followed by com.a.b.
        intent.putExtra(Intent.EXTRA_TEXT, shareUrl + packageName);
        activity.startActivity(Intent.createChooser(intent, getString(R.string.share_app)));
    }

    /**
     * The strings of a JSON array in assets; empty when the file is missing or holds no array.
     */
    public static ArrayList<String> readAssetJsonArray(Context context, String fileName) {
        ArrayList<String> items = new ArrayList<>();
        // try-with-resources closes the Scanner, and with it the asset stream, on both the normal
        // and the error path.
        try (Scanner scanner = new Scanner(context.getAssets().open(fileName), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            JSONArray array = new JSONArray(scanner.useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                // Non-string items are converted to their text form.
                items.add(array.getString(i));
            }
        } catch (IOException | JSONException e) {
            Log.e("WelcomeActivity", "readAssetJsonArray: " + fileName, e);
        }
        return items;
    }

    /**
     * A file: Uri's own path, else the picture's DATA column, or "" when the provider has none.
     */
    public String getPathFromUri(Uri uri) {
        // A file Uri carries the path itself; any other scheme goes to the content resolver.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = "";
        // Only the DATA column is requested, so column index 0 below is that column.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            // An empty cursor or a null value keeps path as "".
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                path = cursor.getString(0);
            }
            // Closed whether or not a row was read.
            cursor.close();
        }
        return path;
    }

    /**
     * The call screens' turn for the rate screen, over the show_rate_screen value.
     */
    public int nextRotationIndex() {
        // AdsConfig.entries must hold at least one entry. With show_rate_screen 3, successive
        // calls return 0, 1, 2, 0.
        return AdsManager.nextPriority(AdsConfig.entries.get(0).getConfig().getShowRateScreen().getValue());
    }
}
