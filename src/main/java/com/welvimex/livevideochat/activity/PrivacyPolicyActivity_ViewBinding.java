/*
 * Binds PrivacyPolicyActivity's back button, title text and WebView from the inflated layout.
 * Back-button clicks are sent to the activity's no-argument onViewClicked.
 */
package com.welvimex.livevideochat.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvimex.livevideochat.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
    private View btnBackView;

    public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity privacyPolicyActivity, View view) {
        // A missing id makes findRequiredView throw with the quoted field name in its message. The
        // other two views are checked by findRequiredViewAsType in the same way.
        View backView = Utils.findRequiredView(view, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        privacyPolicyActivity.btnBack = Utils.castView(backView, R.id.btnBack, "field 'btnBack'", ImageView.class);
        this.btnBackView = backView;
        // Debouncing ignores a repeat tap made before the first one is handled.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                privacyPolicyActivity.onViewClicked();
            }
        });
        privacyPolicyActivity.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        privacyPolicyActivity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
    }
}
