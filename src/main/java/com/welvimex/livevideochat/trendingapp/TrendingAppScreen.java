/*
 * Builds every row once in onCreate from the first AdsConfig entry's trending apps, inflating one
 * item per app into a LinearLayout. There is no adapter or recycling, so all rows stay in memory.
 */
package com.welvimex.livevideochat.trendingapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.welvimex.livevideochat.R;

/**
 * Lists the trending apps of the fetched ad configuration; a tap opens that app's store page.
 */
public class TrendingAppScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trending_app_screen);
        LinearLayout appList = findViewById(R.id.appList);
        // AdsConfig.entries needs at least one entry; an empty trending list leaves the layout
        // empty.
        for (final TrendingApp app : AdsConfig.entries.get(0).getTrendingApps()) {
            // attachToRoot is false so the parent's layout params apply while addView below adds
            // the row once.
            View row = getLayoutInflater().inflate(R.layout.trending_app_item, appList, false);
            // The icon path is relative and joined to BASE_ADS_URL with nothing between.
            Glide.with(this).load(AdsConfig.BASE_ADS_URL + app.getAppIcon()).into((ImageView) row.findViewById(R.id.imgIcon));
            ((TextView) row.findViewById(R.id.txtAppName)).setText(app.getAppName());
            ((TextView) row.findViewById(R.id.txtAppDescription)).setText(app.getAppDescription());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The loop variable is final, so each row opens its own app id.
                    AdsConfig.openPlayStore(TrendingAppScreen.this, app.getAppId());
                }
            });
            appList.addView(row);
        }
    }
}
