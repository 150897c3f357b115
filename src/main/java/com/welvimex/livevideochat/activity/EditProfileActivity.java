/*
 * Shows the stored profile (username, age, gender and a picked image file) and hands off to the
 * name, age and gender editors or the gallery picker. Each of those clicks stores a step name in
 * the shared AdsConfig.currentActivityName, shows an interstitial and makes the window
 * untouchable. The receiver registered in onResume runs that step on a matching broadcast and
 * clears the name, while onResume re-enables touches and refreshes the texts from preferences. A
 * picked image's path is saved under "IMAGE_PATH" and loaded with Glide into the circular view.
 */
package com.welvimex.livevideochat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvimex.livevideochat.PrefsHelper;
import com.welvimex.livevideochat.R;
import com.welvimex.livevideochat.trendingapp.AdsConfig;
import com.welvimex.livevideochat.trendingapp.AdsManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class EditProfileActivity extends WelcomeActivity {
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.btnPickImage)
    ImageView btnPickImage;
    @BindView(R.id.ProfileImageView)
    CircleImageView ProfileImageView;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.btnName)
    LinearLayout btnName;
    @BindView(R.id.txtAge)
    TextView txtAge;
    @BindView(R.id.btnAge)
    LinearLayout btnAge;
    @BindView(R.id.txtGender)
    TextView txtGender;
    @BindView(R.id.btnGender)
    LinearLayout btnGender;
    @BindView(R.id.progresbar)
    ProgressBar progresbar;

    // Runs the action that was queued before the interstitial was shown
    BroadcastReceiver receiver = new BroadcastReceiver() {
        // The intent's action is ignored and the step comes from AdsConfig.currentActivityName, so
        // any of the four registered broadcasts runs whatever was last queued. Resetting the name
        // to "" turns later broadcasts into no-ops.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AdsConfig.currentActivityName.equals("EditNameActivity")) {
                startActivity(new Intent(EditProfileActivity.this, EditNameActivity.class));
                AdsConfig.currentActivityName = "";
            } else if (AdsConfig.currentActivityName.equals("EditAgeActivity")) {
                startActivity(new Intent(EditProfileActivity.this, EditAgeActivity.class));
                AdsConfig.currentActivityName = "";
            } else if (AdsConfig.currentActivityName.equals("EditGenderActivity")) {
                startActivity(new Intent(EditProfileActivity.this, EditGenderActivity.class));
                AdsConfig.currentActivityName = "";
            } else if (AdsConfig.currentActivityName.equals("openGallery")) {
                pickImageFromGallery();
                AdsConfig.currentActivityName = "";
            }
        }
    };


    /**
     * Loads only when the file exists, so a missing or deleted file leaves the current image and
     * keeps the spinner hidden. The progress bar shows while Glide decodes and hides on success or
     * failure. onLoadCleared leaves it as it is.
     */
    private void loadProfileImage(String imgPath) {
        File imgFile = new File(imgPath);
        if (imgFile.exists()) {
            progresbar.setVisibility(View.VISIBLE);
            ((RequestBuilder) Glide.with(this)
                    .load(Uri.fromFile(imgFile))
                    .centerCrop())
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            Log.e("EditProfileActivity", "onLoadFailed: ");
                            progresbar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            Log.e("EditProfileActivity", "onLoadCleared: ");
                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            Log.e("EditProfileActivity", "onResourceReady: ");
                            ProfileImageView.setImageDrawable(resource);
                            progresbar.setVisibility(View.GONE);
                        }
                    });
        }

    }


    /**
     * Request code 200 is what onActivityResult checks to recognise this pick. The chooser wraps
     * ACTION_PICK on external image storage, limited to image MIME types.
     */
    public void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with code 200 is handled; a cancelled pick leaves the stored
        // path and the shown image unchanged.
        if (resultCode == RESULT_OK && requestCode == 200) {
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                // getPathFromUri comes from the superclass. The path is stored before loading, so
                // the same image is restored in the next onCreate.
                String imageUrl = getPathFromUri(selectedImageUri);
                PrefsHelper.putString(getApplicationContext(), "IMAGE_PATH", imageUrl);
                loadProfileImage(imageUrl);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile);
        ButterKnife.bind(this);

        AdsManager.loadFacebookNative(this);

        // Offers the rating dialog once the configured number of visits is reached
        if (AdsConfig.entries != null) {
            if (AdsConfig.entries.size() > 0) {
                if (AdsConfig.entries.get(0).getConfig() != null && AdsConfig.entries.get(0).getConfig().getShowRateScreen() != null) {
                    if (AdsConfig.entries.get(0).getConfig().getShowRateScreen().getValue() >= 1) {
                        if (prefs.getInt("isRated", 0) == 0) {
                            // Example: with a configured value of 3 and isRated at 0,
                            // AdsConfig.interstitialCount goes 1, 2, 3 on successive creations. At
                            // 3 it resets to 0 and the dialog shows. The counter is a static
                            // field, so it carries across activity instances within the process.
                            AdsConfig.interstitialCount++;
                            if (AdsConfig.interstitialCount >= AdsConfig.entries.get(0).getConfig().getShowRateScreen().getValue()) {
                                AdsConfig.interstitialCount = 0;
                                showRateDialog();
                            }
                        }
                    }
                }
            }
        }

        txtName.setText(PrefsHelper.getString(getApplicationContext(), "USERNAME", ""));
        txtAge.setText(PrefsHelper.getString(getApplicationContext(), "AGE", ""));
        txtGender.setText(PrefsHelper.getString(getApplicationContext(), "GENDER", ""));
        // Only the image is loaded in onCreate. The three texts are also refreshed in onResume,
        // which picks up values saved by the editors.
        loadProfileImage(PrefsHelper.getString(getApplicationContext(), "IMAGE_PATH", ""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the touches that the edit clicks disabled right after showing the
        // interstitial.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Each step has its own action, the package name plus "." plus the step name, but all four
        // share one receiver.
        registerReceiver(receiver, new IntentFilter(getPackageName() + ".EditNameActivity"));
        registerReceiver(receiver, new IntentFilter(getPackageName() + ".EditAgeActivity"));
        registerReceiver(receiver, new IntentFilter(getPackageName() + ".EditGenderActivity"));
        registerReceiver(receiver, new IntentFilter(getPackageName() + ".openGallery"));

        txtName.setText(PrefsHelper.getString(getApplicationContext(), "USERNAME", ""));
        txtAge.setText(PrefsHelper.getString(getApplicationContext(), "AGE", ""));
        txtGender.setText(PrefsHelper.getString(getApplicationContext(), "GENDER", ""));
    }

    @OnClick({R.id.btnBack, R.id.btnPickImage, R.id.btnName, R.id.btnAge, R.id.btnGender})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnPickImage:
                // The step is queued before showInterstitial so the receiver finds it when the
                // broadcast arrives. The window then ignores touches until onResume clears the
                // flag, blocking a second tap.
                AdsConfig.currentActivityName = "openGallery";
                AdsManager.showInterstitial(EditProfileActivity.this);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                break;
            case R.id.btnName:
                AdsConfig.currentActivityName = "EditNameActivity";
                AdsManager.showInterstitial(EditProfileActivity.this);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                break;
            case R.id.btnAge:
                AdsConfig.currentActivityName = "EditAgeActivity";
                AdsManager.showInterstitial(EditProfileActivity.this);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                break;
            case R.id.btnGender:
                AdsConfig.currentActivityName = "EditGenderActivity";
                AdsManager.showInterstitial(EditProfileActivity.this);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                break;
            default:
                break;
        }
    }

}
