/*
 * On process start, reads the saved language name from preferences and maps it to a locale code.
 * It sets that locale both as the default and on the base context's resource configuration, and
 * only then creates an AppOpenManager with this application.
 */
package com.welvimex.livevideochat;

import android.app.Application;
import android.content.res.Configuration;

import com.welvimex.livevideochat.trendingapp.AppOpenManager;

import java.util.Locale;

public class MyApplication extends Application {

    public void setLanguage() {
        String language = PrefsHelper.getString(getApplicationContext(), "LANGUAGE", "English");
        // Any stored name outside the seven listed falls back to "en", as does the default
        // "English"; for example, "Tamil" maps to "ta".
        String languageToLoad = "en";
        if (language.equals("English")) {
            languageToLoad = "en";
        } else if (language.equals("Hindi")) {
            languageToLoad  = "hi";
        }else if (language.equals("Punjabi")) {
            languageToLoad  = "pa";
        }else if (language.equals("Marathi")) {
            languageToLoad  = "mr";
        }else if (language.equals("Gujarati")) {
            languageToLoad  = "gu";
        }else if (language.equals("Telugu")) {
            languageToLoad  = "te";
        }else if (language.equals("Tamil")) {
            languageToLoad  = "ta";
        }
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        // The base resources are updated as well as the default locale, so strings resolved
        // afterward come from the chosen language.
        Configuration config = getBaseContext().getResources().getConfiguration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Called before AppOpenManager is built, so the locale is already in place when it starts.
        setLanguage();

        AppOpenManager appOpenManager = new AppOpenManager(this);
    }

}
