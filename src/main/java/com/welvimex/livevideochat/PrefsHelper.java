/*
 * Static helpers for reading and writing strings and booleans in one private SharedPreferences
 * file. Each put opens a fresh editor through edit and commits it synchronously, so the value is
 * stored when the call returns.
 */
package com.welvimex.livevideochat;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("PEOPLE_PREFERENCES", Context.MODE_PRIVATE);
    }


    public static void putBoolean(Context context, String key, boolean value) {
        edit(context).putBoolean(key, value).commit();
    }

    /**
     * Returns defValue when the key was never written.
     */
    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }


    public static SharedPreferences.Editor edit(Context context) {
        return getPreferences(context).edit();
    }


    public static void putString(Context context, String key, String value) {
        edit(context).putString(key, value).commit();
    }

}
