/*
 * Wires MainActivity's start, settings and privacy-policy views to its fields and to the single
 * onViewClicked(View) handler, which switches on the view id. Each view is fetched with
 * findRequiredView, which throws if the id is absent. It is then cast to the field's type: the two
 * buttons to ImageView and the privacy entry to LinearLayout.
 */
package com.welvimex.livevideochat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvimex.livevideochat.R;

public class MainActivity_ViewBinding implements Unbinder {
    private View btnPrivacyPolicyView;
    private View btnSettingsView;
    private View btnStartView;

    public MainActivity_ViewBinding(final MainActivity mainActivity, View view) {
        View startView = Utils.findRequiredView(view, R.id.btnStart, "field 'btnStart' and method 'onViewClicked'");
        mainActivity.btnStart = Utils.castView(startView, R.id.btnStart, "field 'btnStart'", ImageView.class);
        // The raw view is kept in a field of this binding, next to the typed one stored in the
        // activity.
        this.btnStartView = startView;
        // Debouncing drops a repeat click that arrives before the previous one is handled, so a
        // double tap does not launch the call screen twice.
        startView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainActivity.onViewClicked(v);
            }
        });
        View settingsView = Utils.findRequiredView(view, R.id.btnSettings, "field 'btnSettings' and method 'onViewClicked'");
        mainActivity.btnSettings = Utils.castView(settingsView, R.id.btnSettings, "field 'btnSettings'", ImageView.class);
        this.btnSettingsView = settingsView;
        settingsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainActivity.onViewClicked(v);
            }
        });
        View privacyPolicyView = Utils.findRequiredView(view, R.id.btnPrivacyPolicy, "field 'btnPrivacyPolicy' and method 'onViewClicked'");
        mainActivity.btnPrivacyPolicy = Utils.castView(privacyPolicyView, R.id.btnPrivacyPolicy, "field 'btnPrivacyPolicy'", LinearLayout.class);
        this.btnPrivacyPolicyView = privacyPolicyView;
        privacyPolicyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainActivity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
