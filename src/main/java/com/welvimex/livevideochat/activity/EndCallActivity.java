/*
 * Shows the end-of-call screen with a back button and a rate button. The rate button opens the
 * Play Store page for this app's own package through AdsConfig.openPlayStore. Unlike the edit
 * screens, it registers no receiver and calls no AdsManager method.
 */
package com.welvimex.livevideochat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvimex.livevideochat.R;
import com.welvimex.livevideochat.trendingapp.AdsConfig;

public class EndCallActivity extends WelcomeActivity {
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.btnRateUs)
    TextView btnRateUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.end_call_activity);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btnBack, R.id.btnRateUs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnRateUs:
                // getPackageName() passes the running app's id, so the rating page opened is this
                // app's own.
                AdsConfig.openPlayStore(EndCallActivity.this, getPackageName());
                break;
        }
    }
}
