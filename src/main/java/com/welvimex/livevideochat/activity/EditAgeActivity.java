/*
 * Lets the user change the stored age with a number picker and save it under AGE. When
 * SettingsActivity.instance is set, the save button is restyled and saving simply goes back.
 * Otherwise saving puts "StartEditGenderActivity" in AdsConfig.currentActivityName and shows an
 * interstitial. The receiver registered in onResume then opens EditGenderActivity when its
 * broadcast arrives and clears the name.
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
import com.shawnlin.numberpicker.NumberPicker;

public class EditAgeActivity extends WelcomeActivity {

    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.numberPickerView)
    NumberPicker numberPickerView;
    @BindView(R.id.btnSave)
    TextView btnSave;
    @BindView(R.id.layoutAgeSelection)
    LinearLayout layoutAgeSelection;
    /**
     * Set from AGE (default "18") in onCreate and updated on each picker change. Integer.valueOf
     * there needs AGE to hold a decimal string.
     */
    String age;
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this name is acted on; any other value leaves the broadcast ignored and the
            // name unchanged.
            if (AdsConfig.currentActivityName.equals("StartEditGenderActivity")) {
                startActivity(new Intent(EditAgeActivity.this, EditGenderActivity.class));
                AdsConfig.currentActivityName = "";
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_age_activity);
        ButterKnife.bind(EditAgeActivity.this);
        if (SettingsActivity.instance != null) {
            btnSave.setBackgroundResource(R.drawable.border_booster_store);
            btnSave.setText(getResources().getString(R.string.save));
        }
        AdsManager.loadFacebookNative(EditAgeActivity.this);
        age = PrefsHelper.getString(getApplicationContext(), "AGE", "18");
        numberPickerView.setValue(Integer.valueOf(age));
        numberPickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                age = "" + newVal;
            }
        });

    }

    @OnClick({R.id.btnBack, R.id.btnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnSave:
                // The age is written before either branch, so it is kept even if the interstitial
                // path never reaches the gender screen.
                PrefsHelper.putString(getApplicationContext(), "AGE", age);
                if (SettingsActivity.instance != null) {
                    onBackPressed();
                } else {
                    AdsConfig.currentActivityName = "StartEditGenderActivity";
                    AdsManager.showInterstitial(EditAgeActivity.this);
                }
                break;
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
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        registerReceiver(receiver, new IntentFilter(getPackageName() + ".StartEditGenderActivity"));
    }
}
