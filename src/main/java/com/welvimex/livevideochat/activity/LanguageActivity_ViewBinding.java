/*
 * Binds LanguageActivity's recycler view, back button and title text from the inflated layout.
 * Back-button clicks are routed to the activity's no-argument onViewClicked.
 */
package com.welvimex.livevideochat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvimex.livevideochat.R;

public class LanguageActivity_ViewBinding implements Unbinder {
    private View btnBackView;

    public LanguageActivity_ViewBinding(final LanguageActivity languageActivity, View view) {
        // findRequiredView and findRequiredViewAsType throw when an id is absent from the layout,
        // with the quoted field name in the message. A renamed id therefore fails at bind time
        // rather than later.
        languageActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View backView = Utils.findRequiredView(view, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        languageActivity.btnBack = Utils.castView(backView, R.id.btnBack, "field 'btnBack'", ImageView.class);
        this.btnBackView = backView;
        // The debouncing listener drops a click that comes too soon after the previous one.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                languageActivity.onViewClicked();
            }
        });
        languageActivity.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
