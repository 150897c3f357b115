/*
 * Thin wrapper over the app's default SharedPreferences. Each put uses apply(), which updates
 * memory at once and writes to disk later.
 */
package com.welvimex.livevideochat.trendingapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {
    private SharedPreferences preferences;

    public PrefsHelper(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The caller supplies the fallback returned when the key is absent.
     */
    public int getInt(String str, int i) {
        return preferences.getInt(str, i);
    }

    public String getString(String str) {
        // A missing key reads back as an empty string, not null.
        return preferences.getString(str, "");
    }

    public void putInt(String str, int i) {
        preferences.edit().putInt(str, i).apply();
    }

    public void putString(String str, String str2) {
        preferences.edit().putString(str, str2).apply();
    }
}
