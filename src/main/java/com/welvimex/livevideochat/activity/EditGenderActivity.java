/*
 * Lets the user pick a gender and saves it under the "GENDER" preference. The choice is shown by
 * swapping the male and female icons and label colours. onCreate restores any saved choice, and
 * each image click updates the in-memory gender. On save, btnSave returns to the previous screen
 * when SettingsActivity.instance is set. Otherwise it puts a next-step name in
 * AdsConfig.currentActivityName and shows an interstitial. The receiver registered in onResume
 * later reads that shared name, starts PermissionActivity or MainActivity, and clears it.
 */
package com.welvimex.livevideochat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvimex.livevideochat.PrefsHelper;
import com.welvimex.livevideochat.R;
import com.welvimex.livevideochat.trendingapp.AdsConfig;
import com.welvimex.livevideochat.trendingapp.AdsManager;
import com.google.android.material.snackbar.Snackbar;

public class EditGenderActivity extends WelcomeActivity {
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.imgGenderMale)
    ImageView imgGenderMale;
    @BindView(R.id.txtMale)
    TextView txtMale;
    @BindView(R.id.imgGenderFemale)
    ImageView imgGenderFemale;
    @BindView(R.id.txtFemale)
    TextView txtFemale;
    @BindView(R.id.btnSave)
    TextView btnSave;
    @BindView(R.id.layoutGenderSelection)
    LinearLayout layoutGenderSelection;

    /**
     * Current selection, either "Male" or "Female", or empty when none is chosen. onCreate seeds
     * it from the stored preference and the image clicks overwrite it.
     */
    String gender = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_gender_activity);
        ButterKnife.bind(this);

        // When SettingsActivity.instance is non-null the button gets the save background and
        // label. The same check on save chooses going back over moving on.
        if (SettingsActivity.instance != null) {
            btnSave.setBackgroundResource(R.drawable.border_booster_store);
            btnSave.setText(getResources().getString(R.string.save));
        }

        AdsManager.loadFacebookNative(this);

        // A stored value other than "Male" or "Female" matches neither branch, so both options
        // keep the layout's look. Saving without a click writes the stored value back unchanged.
        gender = PrefsHelper.getString(getApplicationContext(), "GENDER", "");
        if (gender.equals("Male")) {
            imgGenderMale.setImageDrawable(getResources().getDrawable(R.drawable.ic_male_selected_gender));
            imgGenderFemale.setImageDrawable(getResources().getDrawable(R.drawable.ic_female_gender));
            txtMale.setTextColor(getResources().getColor(R.color.colorAccent));
            txtFemale.setTextColor(getResources().getColor(R.color.title_color));
        } else if (gender.equals("Female")) {
            imgGenderMale.setImageDrawable(getResources().getDrawable(R.drawable.ic_male_gender));
            imgGenderFemale.setImageDrawable(getResources().getDrawable(R.drawable.ic_female_selected_gender));
            txtFemale.setTextColor(getResources().getColor(R.color.colorAccent));
            txtMale.setTextColor(getResources().getColor(R.color.title_color));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears FLAG_NOT_TOUCHABLE so the window accepts touches again when the screen returns,
        // whichever step set the flag earlier.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // Both filters feed one receiver, which ignores the intent's action and decides from
        // AdsConfig.currentActivityName alone. The actions are the package name plus "." plus the
        // step name, e.g. "<package>.StartMainActivity".
        registerReceiver(receiver, new IntentFilter(getPackageName() + ".StartPermissionActivity"));
        registerReceiver(receiver, new IntentFilter(getPackageName() + ".StartMainActivity"));

    }

    // Runs the navigation that was queued before the interstitial was shown
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The shared name is matched as an exact string, so it must equal what onViewClicked
            // stored. Resetting it to "" after starting the target makes any later broadcast do
            // nothing.
            if (AdsConfig.currentActivityName.equals("StartPermissionActivity")) {
                Intent i = new Intent(EditGenderActivity.this, PermissionActivity.class);
                startActivity(i);
                AdsConfig.currentActivityName = "";
            } else if (AdsConfig.currentActivityName.equals("StartMainActivity")) {
                // MainActivity starts in a new, cleared task and this screen finishes, so back
                // does not return here. The permission path leaves this screen on the stack.
                Intent i = new Intent(EditGenderActivity.this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
                AdsConfig.currentActivityName = "";
            }
        }
    };

    /**
     * The binding class wires this handler to the back button, the save button and both gender
     * images; the text labels are not in the list.
     */
    @OnClick({R.id.btnBack, R.id.btnSave, R.id.imgGenderMale, R.id.imgGenderFemale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            // Each image click gives the pressed option the selected icon and accent colour and
            // resets the other. Exactly one option looks chosen, and gender tracks it.
            case R.id.imgGenderMale:
                imgGenderMale.setImageDrawable(getResources().getDrawable(R.drawable.ic_male_selected_gender));
                imgGenderFemale.setImageDrawable(getResources().getDrawable(R.drawable.ic_female_gender));
                gender = "Male";
                txtMale.setTextColor(getResources().getColor(R.color.colorAccent));
                txtFemale.setTextColor(getResources().getColor(R.color.title_color));
                break;
            case R.id.imgGenderFemale:
                imgGenderMale.setImageDrawable(getResources().getDrawable(R.drawable.ic_male_gender));
                imgGenderFemale.setImageDrawable(getResources().getDrawable(R.drawable.ic_female_selected_gender));
                gender = "Female";
                txtFemale.setTextColor(getResources().getColor(R.color.colorAccent));
                txtMale.setTextColor(getResources().getColor(R.color.title_color));
                break;
            case R.id.btnSave:
                // With nothing chosen, save only clears FLAG_NOT_TOUCHABLE and shows a snackbar;
                // nothing is stored and no navigation is queued.
                if (gender.equals("")) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Snackbar.make(getWindow().getDecorView().getRootView(), getResources().getString(R.string.select_your_gender), Snackbar.LENGTH_LONG).show();
                } else {
                    // The choice is written before any navigation, so it is stored whichever path
                    // follows.
                    PrefsHelper.putString(getApplicationContext(), "GENDER", gender);
                    if (SettingsActivity.instance != null) {
                        onBackPressed();
                    } else {
                        // IS_LOGIN picks the next step. True queues MainActivity; false retitles
                        // the screen and queues PermissionActivity. Either way the move happens
                        // only when the receiver gets a broadcast after showInterstitial.
                        if (PrefsHelper.getBoolean(getApplicationContext(), "IS_LOGIN", false)) {
                            AdsConfig.currentActivityName = "StartMainActivity";
                            AdsManager.showInterstitial(EditGenderActivity.this);
                        } else {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            txtTitle.setText(getResources().getString(R.string.permission));
                            AdsConfig.currentActivityName = "StartPermissionActivity";
                            AdsManager.showInterstitial(EditGenderActivity.this);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
