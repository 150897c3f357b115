/*
 * Connects the end-call screen's layout to EndCallActivity. The back button, the title text and
 * the rate-us button are looked up in the given root view and stored in the activity's fields.
 * Both buttons feed the same onViewClicked(View), so the activity has to tell them apart by the
 * clicked view's id.
 */
package com.welvimex.livevideochat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvimex.livevideochat.R;

public class EndCallActivity_ViewBinding implements Unbinder {
    private View btnBackView;
    private View btnRateUsView;

    /**
     * Each findRequiredView or findRequiredViewAsType call throws if the id is missing from the
     * layout, naming the field in its message. Clicks go through a debouncing listener that drops
     * rapid repeat taps.
     */
    public EndCallActivity_ViewBinding(final EndCallActivity endCallActivity, View view) {
        View backView = Utils.findRequiredView(view, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        endCallActivity.btnBack = Utils.castView(backView, R.id.btnBack, "field 'btnBack'", ImageView.class);
        this.btnBackView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                endCallActivity.onViewClicked(v);
            }
        });
        endCallActivity.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        View rateUsView = Utils.findRequiredView(view, R.id.btnRateUs, "field 'btnRateUs' and method 'onViewClicked'");
        endCallActivity.btnRateUs = Utils.castView(rateUsView, R.id.btnRateUs, "field 'btnRateUs'", TextView.class);
        this.btnRateUsView = rateUsView;
        rateUsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                endCallActivity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
