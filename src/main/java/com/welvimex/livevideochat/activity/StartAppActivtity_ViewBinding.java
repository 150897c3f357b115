/*
 * Connects StartAppActivtity's fields to its layout views and sends clicks on the start, terms and
 * language controls to onViewClicked through debounced listeners. Those three clickable views are
 * also kept in private fields so unbind can remove their listeners. unbind clears the activity's
 * five view fields and throws if called twice.
 */
package com.welvimex.livevideochat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvimex.livevideochat.R;

public class StartAppActivtity_ViewBinding implements Unbinder {
    private StartAppActivtity target;

    private View viewStartApp;

    private View viewTermsofUse;

    private View viewLanguage;

    /**
     * Each lookup throws when the id is missing under source or the view has another type, naming
     * the field in the message.
     */
    public StartAppActivtity_ViewBinding(StartAppActivtity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.btnStartApp, "field 'btnStartApp' and method 'onViewClicked'");
        target.btnStartApp = Utils.castView(view, R.id.btnStartApp, "field 'btnStartApp'", TextView.class);
        viewStartApp = view;
        // The debounced listener ignores a click that comes before the previous one has finished
        // being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTermsofUse, "field 'btnTermsofUse' and method 'onViewClicked'");
        target.btnTermsofUse = Utils.castView(view, R.id.btnTermsofUse, "field 'btnTermsofUse'", TextView.class);
        viewTermsofUse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLanguage, "field 'btnLanguage' and method 'onViewClicked'");
        target.btnLanguage = Utils.castView(view, R.id.btnLanguage, "field 'btnLanguage'", ImageView.class);
        viewLanguage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // videoView and RLMain get no listener, so only the field is assigned and nothing is kept
        // for unbind.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
        target.RLMain = Utils.findRequiredViewAsType(source, R.id.RLMain, "field 'RLMain'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StartAppActivtity target = this.target;
        // A repeated call finds target already null and throws instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnStartApp = null;
        target.btnTermsofUse = null;
        target.videoView = null;
        target.btnLanguage = null;
        target.RLMain = null;

        // Removing the listeners drops the views' references to the activity captured by each
        // doClick.
        viewStartApp.setOnClickListener(null);
        viewStartApp = null;
        viewTermsofUse.setOnClickListener(null);
        viewTermsofUse = null;
        viewLanguage.setOnClickListener(null);
        viewLanguage = null;
    }
}
