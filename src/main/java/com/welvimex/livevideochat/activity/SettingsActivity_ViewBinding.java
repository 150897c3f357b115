/*
 * Connects SettingsActivity's fields to the views in its layout and routes clicks on every
 * clickable row and the back arrow to onViewClicked. The constructor looks up each id under
 * source, fails when a required view is missing or has the wrong type, assigns it into the
 * activity, and keeps each clickable view in a private field. unbind later uses those fields to
 * detach the listeners, nulls the activity's view fields, and throws if called a second time.
 */
package com.welvimex.livevideochat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvimex.livevideochat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null state to detect a repeated
     * call.
     */
    private SettingsActivity target;

    /**
     * Kept only so unbind can remove the click listener set on this view; the other view fields
     * follow the same pattern.
     */
    private View viewEditProfile;

    private View viewPrivacyPolicy;

    private View viewSelectLanguage;

    private View viewRate;

    private View viewMoreApp;

    private View viewShareApp;

    private View viewBack;

    private View viewAbout;

    /**
     * source is the root view under which every id is looked up.
     */
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
        // The description string names the field and method and ends up in the error thrown when
        // the id is absent from the layout.
        View view = Utils.findRequiredView(source, R.id.btnEditProfile, "field 'btnEditProfile' and method 'onViewClicked'");
        // castView checks the view really is a LinearLayout, so a layout that changes its type
        // fails here rather than later.
        target.btnEditProfile = Utils.castView(view, R.id.btnEditProfile, "field 'btnEditProfile'", LinearLayout.class);
        viewEditProfile = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // finished being handled, so a quick double tap does not run onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining rows repeat the same steps: look up, cast, remember the view and attach
        // the shared handler.
        view = Utils.findRequiredView(source, R.id.btnSelectLanguage, "field 'btnSelectLanguage' and method 'onViewClicked'");
        target.btnSelectLanguage = Utils.castView(view, R.id.btnSelectLanguage, "field 'btnSelectLanguage'", LinearLayout.class);
        viewSelectLanguage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRate, "field 'btnRate' and method 'onViewClicked'");
        target.btnRate = Utils.castView(view, R.id.btnRate, "field 'btnRate'", LinearLayout.class);
        viewRate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPrivacyPolicy, "field 'btnPrivacyPolicy' and method 'onViewClicked'");
        target.btnPrivacyPolicy = Utils.castView(view, R.id.btnPrivacyPolicy, "field 'btnPrivacyPolicy'", LinearLayout.class);
        viewPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnMoreApp, "field 'btnMoreApp' and method 'onViewClicked'");
        target.btnMoreApp = Utils.castView(view, R.id.btnMoreApp, "field 'btnMoreApp'", LinearLayout.class);
        viewMoreApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnShareApp, "field 'btnShareApp' and method 'onViewClicked'");
        target.btnShareApp = Utils.castView(view, R.id.btnShareApp, "field 'btnShareApp'", LinearLayout.class);
        viewShareApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAbout, "field 'btnAbout' and method 'onViewClicked'");
        target.btnAbout = Utils.castView(view, R.id.btnAbout, "field 'btnAbout'", LinearLayout.class);
        viewAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back arrow is an ImageView, unlike the LinearLayout rows, and its cast checks that
        // type.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // txtName and ProfileImageView get no click handler, so only the field is assigned and no
        // view is kept for unbind.
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.ProfileImageView = Utils.findRequiredViewAsType(source, R.id.ProfileImageView, "field 'ProfileImageView'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // A second call finds target already null and throws instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views of the destroyed layout.
        target.txtTitle = null;
        target.txtUserName = null;
        target.btnEditProfile = null;
        target.btnSelectLanguage = null;
        target.btnRate = null;
        target.btnPrivacyPolicy = null;
        target.btnMoreApp = null;
        target.btnShareApp = null;
        target.btnAbout = null;
        target.btnBack = null;
        target.txtName = null;
        target.ProfileImageView = null;

        // Each listener captured the activity when it was created, so removing it cuts the link
        // from the view back to the activity.
        viewEditProfile.setOnClickListener(null);
        viewEditProfile = null;
        viewSelectLanguage.setOnClickListener(null);
        viewSelectLanguage = null;
        viewRate.setOnClickListener(null);
        viewRate = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
        viewMoreApp.setOnClickListener(null);
        viewMoreApp = null;
        viewShareApp.setOnClickListener(null);
        viewShareApp = null;
        viewAbout.setOnClickListener(null);
        viewAbout = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
