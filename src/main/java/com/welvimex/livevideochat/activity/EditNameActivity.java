/*
 * Edits the stored username. onCreate fills the text field from the "USERNAME" preference, and
 * save writes it back if it contains any non-blank text. When SettingsActivity.instance is set,
 * save returns to the previous screen. Otherwise it hides the keyboard, queues
 * "StartEditAgeActivity" in AdsConfig.currentActivityName and shows an interstitial. The receiver
 * registered in onResume then starts EditAgeActivity on the matching broadcast.
 */
package com.welvimex.livevideochat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvimex.livevideochat.PrefsHelper;
import com.welvimex.livevideochat.R;
import com.welvimex.livevideochat.trendingapp.AdsConfig;
import com.welvimex.livevideochat.trendingapp.AdsManager;
import com.google.android.material.snackbar.Snackbar;

public class EditNameActivity extends WelcomeActivity {

    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.btnSave)
    TextView btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_name_activity);
        ButterKnife.bind(this);

        if (SettingsActivity.instance != null) {
            btnSave.setBackgroundResource(R.drawable.border_booster_store);
            btnSave.setText(getResources().getString(R.string.save));
        }

        AdsManager.loadFacebookNative(this);

        etUsername.setText(PrefsHelper.getString(getApplicationContext(), "USERNAME", ""));
        // Puts the cursor after the restored name; an empty name leaves it at position 0.
        etUsername.setSelection(etUsername.getText().length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        registerReceiver(receiver, new IntentFilter(getPackageName() + ".StartEditAgeActivity"));

    }

    // Runs the navigation that was queued before the interstitial was shown
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's action is ignored and only the shared name is checked. Resetting it to
            // "" after starting EditAgeActivity makes a repeated broadcast do nothing.
            if (AdsConfig.currentActivityName.equals("StartEditAgeActivity")) {
                Intent i = new Intent(EditNameActivity.this, EditAgeActivity.class);
                startActivity(i);
                AdsConfig.currentActivityName = "";
            }
        }
    };

    @OnClick({R.id.btnBack, R.id.btnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnSave:
                // The blank check uses the trimmed text, but the untrimmed text is stored. For
                // example, "  ab " passes and is saved with its spaces.
                if (etUsername.getText().toString().trim().length() > 0) {
                    PrefsHelper.putString(getApplicationContext(), "USERNAME", etUsername.getText().toString());
                    if (SettingsActivity.instance != null) {
                        onBackPressed();
                    } else {
                        hideKeyboard(EditNameActivity.this);
                        AdsConfig.currentActivityName = "StartEditAgeActivity";
                        AdsManager.showInterstitial(EditNameActivity.this);
                    }
                } else {
                    // Empty or whitespace-only input lands here: nothing is saved and no
                    // navigation is queued.
                    Snackbar.make(getWindow().getDecorView().getRootView(), "Enter Your Username", Snackbar.LENGTH_LONG).show();
                }
                break;
        }
    }
}
