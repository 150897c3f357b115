/*
 * Asks for camera, microphone and storage access, then moves on to the main screen. A tap on the
 * next button runs requestPermissions. On grant it stores IS_LOGIN, sets
 * AdsConfig.currentActivityName and asks for an interstitial. The broadcast receiver registered in
 * onResume then opens MainActivity in a fresh task once it sees that name. On denial only a
 * snackbar is shown, and the user can tap again.
 */
package com.welvimex.livevideochat.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvimex.livevideochat.PrefsHelper;
import com.welvimex.livevideochat.R;
import com.welvimex.livevideochat.trendingapp.AdsConfig;
import com.welvimex.livevideochat.trendingapp.AdsManager;
import com.google.android.material.snackbar.Snackbar;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;

public class PermissionActivity extends AppCompatActivity implements View.OnClickListener {
    TextView btnNextPermission;
    // Opens the main screen once the interstitial after granting permissions is done
    BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Other values of currentActivityName are ignored, so a broadcast that arrives after
            // the name has changed does nothing.
            if (AdsConfig.currentActivityName.equals("PermissionMainActivity")) {
                Intent mainIntent = new Intent(PermissionActivity.this, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The last setFlags call decides the flags, so MainActivity starts in a new,
                // cleared task and this screen cannot be reached with back.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PermissionActivity.this.startActivity(mainIntent);
                // Blocks touches on this window while it finishes.
                PermissionActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                AdsConfig.currentActivityName = "";
                PermissionActivity.this.finish();
            }
        }
    };

    private void requestPermissions() {
        // onGranted runs only once all three permissions are granted; a single refusal leads to
        // onDenied instead.
        Permissions.check(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE}, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                // Saved before the ad, so the flag is stored even if the user leaves during it.
                PrefsHelper.putBoolean(PermissionActivity.this.getApplicationContext(), "IS_LOGIN", true);
                // Set before showInterstitial because the receiver reads it when the broadcast
                // arrives.
                AdsConfig.currentActivityName = "PermissionMainActivity";
                AdsManager.showInterstitial(PermissionActivity.this);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> arrayList) {
                super.onDenied(context, arrayList);
                Snackbar.make(PermissionActivity.this.getWindow().getDecorView().getRootView(), PermissionActivity.this.getResources().getString(R.string.no_camera_permission), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view are ignored.
        if (view.getId() != R.id.btnNextPermission) {
            return;
        }
        requestPermissions();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_permission);
        this.btnNextPermission = findViewById(R.id.btnNextPermission);
        this.btnNextPermission.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.permissionReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the touch block the receiver sets, and registers the receiver again on every
        // resume.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        registerReceiver(this.permissionReceiver, new IntentFilter(getPackageName() + ".PermissionMainActivity"));
    }
}
