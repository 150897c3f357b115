/*
 * Shows a list of languages read from an asset JSON file, marks the stored choice, and changes the
 * locale when the user picks a row. onCreate reads the stored language name, builds the adapter
 * and registers a listener. The listener maps the picked row index to a language code, hands it to
 * setLocale and then opens showRestartDialog. The dialog's only button starts the app's launch
 * activity in a fresh task and finishes every activity of the current one.
 */
package com.welvimex.livevideochat.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvimex.livevideochat.PrefsHelper;
import com.welvimex.livevideochat.R;
import com.welvimex.livevideochat.adapter.LanguageSelectorAdapter;
import com.welvimex.livevideochat.callback.OnLanguageSelectedListener;
import com.welvimex.livevideochat.trendingapp.AdsManager;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageActivity extends WelcomeActivity {

    @BindView(R.id.btnBack)
    ImageView btnBack;
    private LanguageSelectorAdapter languageAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    /**
     * Replaced in onCreate by the parsed asset list; the empty list only holds until then.
     */
    ArrayList<String> languageList = new ArrayList<>();
    /**
     * Name the adapter shows as selected; it is the stored value, or "English" when that is empty.
     */
    private String selectedLanguage = "";

    /**
     * The dialog is non-cancelable, so back presses and outside taps cannot dismiss it; the
     * restart button is the only way out.
     */
    public void showRestartDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.restart_app);
        dialog.findViewById(R.id.btnRestartApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // SKIP is saved as true before the relaunch, so it is already stored when the new
                // task starts.
                PrefsHelper.putBoolean(LanguageActivity.this.getApplicationContext(), "SKIP", true);
                // Relaunch the app so the new locale is applied everywhere
                Intent launchIntentForPackage = LanguageActivity.this.getBaseContext().getPackageManager().getLaunchIntentForPackage(LanguageActivity.this.getBaseContext().getPackageName());
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Of the setFlags calls, this last one decides the flags: NEW_TASK with CLEAR_TASK
                // starts the launch activity on top of an emptied task.
                launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                LanguageActivity.this.startActivity(launchIntentForPackage);
                // Clears the static SettingsActivity.instance before finishAffinity finishes every
                // activity in this task.
                SettingsActivity.instance = null;
                ActivityCompat.finishAffinity(LanguageActivity.this);
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Builds a Locale from a bare language code and makes it the JVM default. It then writes a
     * copy of the current resource configuration, carrying that locale, back into this activity's
     * Resources, so the live configuration object is never edited in place.
     */
    public void setLocale(String str) {
        Locale locale = new Locale(str);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.language_activity);
        ButterKnife.bind(this);
        AdsManager.loadFacebookNative(this);
        // An empty stored value, including a key never saved that returns the "" default, falls
        // back to "English".
        if (PrefsHelper.getString(getApplicationContext(), "LANGUAGE", "").equals("")) {
            this.selectedLanguage = "English";
        } else {
            this.selectedLanguage = PrefsHelper.getString(getApplicationContext(), "LANGUAGE", "");
        }
        // The parsed array is copied into a new ArrayList, so the adapter receives a mutable list.
        this.languageList = new ArrayList<>(WelcomeActivity.readAssetJsonArray(this, "language_array.json"));
        this.languageAdapter = new LanguageSelectorAdapter(this.languageList, this.selectedLanguage, getApplicationContext());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.languageAdapter);
        this.languageAdapter.setListener(new OnLanguageSelectedListener<String, Integer>() {
            @Override
            public void onSelected(String str, Integer num) {
                // The row index maps to a code: 0 gives "en", 1 gives "hi" and so on, up to 6,
                // which gives "ta". Any other index leaves the locale as it was, yet the restart
                // dialog below still opens. The order must match the rows in language_array.json.
                if (num.intValue() == 0) {
                    LanguageActivity.this.setLocale("en");
                } else if (num.intValue() == 1) {
                    LanguageActivity.this.setLocale("hi");
                } else if (num.intValue() == 2) {
                    LanguageActivity.this.setLocale("pa");
                } else if (num.intValue() == 3) {
                    LanguageActivity.this.setLocale("mr");
                } else if (num.intValue() == 4) {
                    LanguageActivity.this.setLocale("gu");
                } else if (num.intValue() == 5) {
                    LanguageActivity.this.setLocale("te");
                } else if (num.intValue() == 6) {
                    LanguageActivity.this.setLocale("ta");
                }
                showRestartDialog(LanguageActivity.this);
            }
        });
    }

    @OnClick
    public void onViewClicked() {
        onBackPressed();
    }
}
