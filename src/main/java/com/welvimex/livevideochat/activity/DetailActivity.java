/*
 * Runs a four-step sign-up flow (username, age, gender, permissions) inside one screen by swapping
 * child panels of mainView with showLayout, while seekbarPage's progress of 1 to 4 records the
 * current step for the back buttons. Each answer is written to PrefsHelper under USERNAME, AGE or
 * GENDER, and onCreate reads these back so a returning user sees earlier choices. A step can
 * advance through an interstitial: the click puts a target name in the shared static
 * AdsConfig.currentActivityName, and the receiver registered in onResume later acts on that name
 * and resets it to empty. Granting the permissions sets IS_LOGIN and replaces this task with
 * MainActivity.
 */
package com.welvimex.livevideochat.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvimex.livevideochat.PrefsHelper;
import com.welvimex.livevideochat.R;
import com.welvimex.livevideochat.trendingapp.AdsConfig;
import com.welvimex.livevideochat.trendingapp.AdsManager;
import com.google.android.material.snackbar.Snackbar;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;

public class DetailActivity extends WelcomeActivity {
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.btnNextUsername)
    ImageView btnNextUsername;
    @BindView(R.id.layoutUsername)
    LinearLayout layoutUsername;
    @BindView(R.id.mainView)
    LinearLayout mainView;
    @BindView(R.id.numberPickerView)
    NumberPicker numberPickerView;
    @BindView(R.id.btnNextAgePicker)
    ImageView btnNextAgePicker;
    @BindView(R.id.layoutAgeSelection)
    LinearLayout layoutAgeSelection;
    @BindView(R.id.imgGenderMale)
    ImageView imgGenderMale;
    @BindView(R.id.imgGenderFemale)
    ImageView imgGenderFemale;
    @BindView(R.id.btnNextGender)
    ImageView btnNextGender;
    @BindView(R.id.layoutGenderSelection)
    LinearLayout layoutGenderSelection;
    @BindView(R.id.btnNextPermission)
    TextView btnNextPermission;
    @BindView(R.id.layoutPermission)
    LinearLayout layoutPermission;
    @BindView(R.id.seekbarPage)
    AppCompatSeekBar seekbarPage;
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.btnBackPermission)
    ImageView btnBackPermission;
    /**
     * Age as the decimal string that the picker listener keeps current; this initial value is
     * replaced in onCreate by the stored AGE or "16".
     */
    String age = "33";
    /**
     * Selected gender, "Male" or "Female"; empty means nothing is chosen yet, which makes the
     * gender Next button refuse to continue.
     */
    String gender = "";
    @BindView(R.id.txtMale)
    TextView txtMale;
    @BindView(R.id.txtFemale)
    TextView txtFemale;
    // Moves on to the step stored in AdsConfig.currentActivityName when its broadcast arrives
    BroadcastReceiver receiver = new BroadcastReceiver() {
        // The intent's action is not read: all three registered actions arrive here and the branch
        // is picked only by the static name. Each branch clears the name, so a repeated broadcast
        // does nothing. The first two branches repeat what the username and age Next handlers do,
        // saving USERNAME or AGE as they advance.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AdsConfig.currentActivityName.equals("layoutAgeSelection")) {
                hideKeyboard(DetailActivity.this);
                showLayout(R.id.layoutAgeSelection);
                seekbarPage.setProgress(2);
                txtTitle.setText(getResources().getString(R.string.select_age));
                PrefsHelper.putString(getApplicationContext(), "USERNAME", etUsername.getText().toString());
                AdsConfig.currentActivityName = "";
            } else if (AdsConfig.currentActivityName.equals("layoutGenderSelection")) {
                showLayout(R.id.layoutGenderSelection);
                seekbarPage.setProgress(3);
                txtTitle.setText(getResources().getString(R.string.select_gender));
                PrefsHelper.putString(getApplicationContext(), "AGE", age);
                AdsConfig.currentActivityName = "";
            } else if (AdsConfig.currentActivityName.equals("MainActivity")) {

                // The screen is left only when IS_LOGIN is already true. GENDER is saved here
                // because the login path in btnNextGender shows the interstitial without saving
                // it. The name is cleared either way.
                if (PrefsHelper.getBoolean(getApplicationContext(), "IS_LOGIN", false)) {
                    Intent mainIntent = new Intent(DetailActivity.this, MainActivity.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // setFlags replaces the whole flag set on each call, so the intent ends with
                    // NEW_TASK plus CLEAR_TASK. That starts MainActivity in a fresh task and
                    // removes this screen's task.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mainIntent);
                    PrefsHelper.putString(getApplicationContext(), "GENDER", gender);
                    finish();
                }
                AdsConfig.currentActivityName = "";
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_activity);
        // Binding must come before any use of the annotated fields below; it fills them and wires
        // the listed clicks to onViewClicked.
        ButterKnife.bind(DetailActivity.this);
        showLayout(R.id.layoutUsername);
        AdsManager.loadFacebookNative(DetailActivity.this);

        // The enter_username text doubles as the "nothing saved" default, so a stored name equal
        // to it counts as absent and only the hint is shown.
        String username = PrefsHelper.getString(getApplicationContext(), "USERNAME", getResources().getString(R.string.enter_username));
        Log.d("DetailActivity", "onCreate:username--------> " + username);
        if (username.equals(getResources().getString(R.string.enter_username))) {
            etUsername.setHint(getResources().getString(R.string.username));
        } else {
            etUsername.setText(username);
            // Places the cursor after the restored name; for "bob" it sits at position 3.
            etUsername.setSelection(username.length());
        }
        age = PrefsHelper.getString(getApplicationContext(), "AGE", "16");
        Log.d("DetailActivity", "onCreate:username--------> " + age);
        // Integer.valueOf throws NumberFormatException unless AGE holds a decimal integer string;
        // each writer in this screen stores one built from the picker value.
        numberPickerView.setValue(Integer.valueOf(age));
        gender = PrefsHelper.getString(getApplicationContext(), "GENDER", "");
        Log.d("DetailActivity", "onCreate:username--------> " + gender);

        // A stored gender other than "Male" or "Female", including the empty default, leaves both
        // icons unselected and gender unchanged.
        if (gender.equals("Male")) {
            imgGenderMale.setImageDrawable(getResources().getDrawable(R.drawable.ic_male_selected_gender));
            imgGenderFemale.setImageDrawable(getResources().getDrawable(R.drawable.ic_female_gender));
            gender = "Male";
            txtMale.setTextColor(getResources().getColor(R.color.colorAccent));
            txtFemale.setTextColor(getResources().getColor(R.color.title_color));
        } else if (gender.equals("Female")) {
            imgGenderMale.setImageDrawable(getResources().getDrawable(R.drawable.ic_male_gender));
            imgGenderFemale.setImageDrawable(getResources().getDrawable(R.drawable.ic_female_selected_gender));
            gender = "Female";
            txtFemale.setTextColor(getResources().getColor(R.color.colorAccent));
            txtMale.setTextColor(getResources().getColor(R.color.title_color));
        }


        txtTitle.setText(getResources().getString(R.string.username));
        // The age lives only in memory while the picker moves; it reaches preferences when the age
        // step is confirmed.
        numberPickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                age = "" + newVal;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores touch input that the gender and permission paths block with FLAG_NOT_TOUCHABLE
        // while an interstitial or the next activity opens.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The same receiver is registered for three actions, each formed from the package name
        // plus a step name.
        registerReceiver(receiver, new IntentFilter(getPackageName() + ".layoutAgeSelection"));
        registerReceiver(receiver, new IntentFilter(getPackageName() + ".layoutGenderSelection"));
        registerReceiver(receiver, new IntentFilter(getPackageName() + ".MainActivity"));
    }

    // Shows only the child of mainView with the given id
    public void showLayout(int id) {
        int count = mainView.getChildCount();

        for (int i = 0; i < count; i++) {
            View v = mainView.getChildAt(i);

            // Matching is by id on direct children only; if no child has the id, every child ends
            // up GONE.
            if (id == v.getId())
                v.setVisibility(View.VISIBLE);
            else
                v.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btnBack, R.id.btnNextUsername, R.id.btnNextAgePicker, R.id.btnNextGender, R.id.imgGenderMale, R.id.imgGenderFemale, R.id.btnNextPermission, R.id.btnBackPermission})
    public void onViewClicked(View view) {
        // The step number in seekbarPage decides where back leads. From 1 it leaves the screen
        // through onBackPressed; from 2, 3 or 4 it shows the previous panel and lowers progress by
        // one.
        switch (view.getId()) {
            case R.id.btnBack:
                if (seekbarPage.getProgress() == 1) {
                    onBackPressed();
                } else if (seekbarPage.getProgress() == 2) {
                    seekbarPage.setProgress(1);
                    showLayout(R.id.layoutUsername);
                    txtTitle.setText(getResources().getString(R.string.username));
                } else if (seekbarPage.getProgress() == 3) {
                    seekbarPage.setProgress(2);
                    showLayout(R.id.layoutAgeSelection);
                    txtTitle.setText(getResources().getString(R.string.select_age));
                } else if (seekbarPage.getProgress() == 4) {
                    showLayout(R.id.layoutGenderSelection);
                    seekbarPage.setProgress(3);
                    txtTitle.setText(getResources().getString(R.string.select_gender));
                }


                break;
            case R.id.btnBackPermission:
                // Acts only on step 4: it hides the permission panel and jumps to the age step
                // with progress 2, not to gender.
                if (seekbarPage.getProgress() == 4) {
                    layoutPermission.setVisibility(View.GONE);
                    seekbarPage.setProgress(2);
                    showLayout(R.id.layoutAgeSelection);
                    txtTitle.setText(getResources().getString(R.string.select_age));
                }

                break;
            case R.id.btnNextUsername:
                // Blank or whitespace-only input is rejected, but the stored name is the untrimmed
                // text, so " bob " is saved with its spaces.
                if (etUsername.getText().toString().trim().length() > 0) {
                    hideKeyboard(DetailActivity.this);
                    showLayout(R.id.layoutAgeSelection);
                    seekbarPage.setProgress(2);
                    txtTitle.setText(getResources().getString(R.string.select_age));
                    PrefsHelper.putString(getApplicationContext(), "USERNAME", etUsername.getText().toString());
                    AdsManager.loadFacebookNative(DetailActivity.this);
                } else {
                    Snackbar.make(getWindow().getDecorView().getRootView(), getResources().getString(R.string.enter_your_username), Snackbar.LENGTH_LONG).show();
                    // Lets the screen take touches again so the user can correct the name.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }

                break;
            case R.id.btnNextAgePicker:
                // Stores AGE as the receiver's layoutGenderSelection branch does.
                PrefsHelper.putString(getApplicationContext(), "AGE", age);
                showLayout(R.id.layoutGenderSelection);
                seekbarPage.setProgress(3);
                txtTitle.setText(getResources().getString(R.string.select_gender));
                AdsManager.loadFacebookNative(DetailActivity.this);
                break;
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
            case R.id.btnNextGender:
                // Returns before loadFacebookNative, so an empty choice changes nothing except
                // showing the snackbar.
                if (gender.equals("")) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Snackbar.make(getWindow().getDecorView().getRootView(), getResources().getString(R.string.select_your_gender), Snackbar.LENGTH_LONG).show();
                    return;
                }
                boolean isLogin = PrefsHelper.getBoolean(getApplicationContext(), "IS_LOGIN", false);
                // With IS_LOGIN set there is no permission step. The name "MainActivity" is left
                // for the receiver, the interstitial is shown, and touches stay blocked until the
                // next onResume clears the flag.
                if (isLogin) {
                    AdsConfig.currentActivityName = "MainActivity";
                    AdsManager.showInterstitial(DetailActivity.this);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } else {
                    // First-time path: GENDER is saved now and the permission panel is revealed as
                    // step 4 without calling showLayout, so the other panels keep their
                    // visibility.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    PrefsHelper.putString(getApplicationContext(), "GENDER", gender);
                    layoutPermission.setVisibility(View.VISIBLE);
                    txtTitle.setText(getResources().getString(R.string.permission));
                    seekbarPage.setProgress(4);
                }
                AdsManager.loadFacebookNative(DetailActivity.this);
                break;
            case R.id.btnNextPermission:
                requestPermissions();
                break;
        }
    }

    private void requestPermissions() {
        // onGranted runs only if all three permissions are granted; no rationale text or options
        // are passed.
        Permissions.check(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE}, null, null, new PermissionHandler() {
            @Override
            public void onDenied(Context context, ArrayList<String> arrayList) {
                super.onDenied(context, arrayList);
                Snackbar.make(getWindow().getDecorView().getRootView(), getResources().getString(R.string.no_camera_permission), Snackbar.LENGTH_LONG).show();
            }

            @Override
            public void onGranted() {
                // IS_LOGIN is written before leaving, so a later pass through the gender step
                // skips the permission panel and reaches MainActivity through the receiver
                // instead.
                PrefsHelper.putBoolean(getApplicationContext(), "IS_LOGIN", true);
                Intent mainIntent = new Intent(DetailActivity.this, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mainIntent);
                // Blocks touches on this screen while it finishes.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                finish();

            }
        });
    }
}
