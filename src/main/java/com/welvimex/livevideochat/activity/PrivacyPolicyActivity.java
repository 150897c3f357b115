/*
 * Shows the privacy policy, bundled as an HTML asset, in a WebView, with a back button that closes
 * the screen.
 */
package com.welvimex.livevideochat.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvimex.livevideochat.R;
import com.welvimex.livevideochat.trendingapp.AdsManager;

public class PrivacyPolicyActivity extends WelcomeActivity {

    @BindView(R.id.btnBack)
    ImageView btnBack;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    public String url = "";

    @BindView(R.id.webView)
    WebView webView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.privacy_policy);
        ButterKnife.bind(this);
        this.url = "file:///android_asset/privacy.html";
        this.webView = findViewById(R.id.webView);
        this.webView.loadUrl(this.url);
        AdsManager.loadFacebookNative(this);
    }

    @OnClick
    public void onViewClicked() {
        onBackPressed();
    }
}
