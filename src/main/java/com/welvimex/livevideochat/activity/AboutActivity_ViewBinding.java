/*
 * Connects AboutActivity's fields to its layout. The constructor finds each required view by id,
 * casts it to the field's type, and gives btnBack a debounced click listener that calls
 * onViewClicked. unbind detaches that listener again.
 */
package com.welvimex.livevideochat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvimex.livevideochat.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private View btnBackView;

    public AboutActivity_ViewBinding(final AboutActivity aboutActivity, View view) {
        // The description string appears in the exception thrown when the id is missing from the
        // layout.
        View backView = Utils.findRequiredView(view, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        aboutActivity.btnBack = Utils.castView(backView, R.id.btnBack, "field 'btnBack'", ImageView.class);
        // Kept in a field so unbind can remove the listener later.
        this.btnBackView = backView;
        this.btnBackView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                aboutActivity.onViewClicked();
            }
        });
        aboutActivity.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        aboutActivity.txtVersion = Utils.findRequiredViewAsType(view, R.id.txtVersion, "field 'txtVersion'", TextView.class);
    }

    @Override
    public void unbind() {
        // Because the reference is cleared after the first call, a second unbind does nothing.
        if (btnBackView != null) {
            btnBackView.setOnClickListener(null);
            btnBackView = null;
        }
    }

}
