/*
 * Shows the app version. It inflates about_activity, binds its views through ButterKnife, asks
 * AdsManager for a Facebook native ad, and sets txtVersion to the version label followed by the
 * package's versionName. The generated binding routes back-button clicks to onViewClicked, which
 * behaves like the system back key.
 */
package com.welvimex.livevideochat.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvimex.livevideochat.R;
import com.welvimex.livevideochat.trendingapp.AdsManager;

public class AboutActivity extends WelcomeActivity {

    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtVersion)
    TextView txtVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        // Must follow setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        AdsManager.loadFacebookNative(AboutActivity.this);
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            txtVersion.setText(getResources().getString(R.string.version) + version);
        }catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        onBackPressed();
    }
}
