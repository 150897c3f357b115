/*
 * Binds EditProfileActivity's eleven view fields by id. Clicks on the back button, the image
 * picker button and the name, age and gender rows go to onViewClicked. Each clickable view gets a
 * DebouncingOnClickListener and is kept in its own field. The title, the three text values, the
 * circular image and the progress bar are only looked up and cast. unbind nulls all eleven
 * activity fields, then detaches the five listeners, and throws if called again.
 */
package com.welvimex.livevideochat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvimex.livevideochat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null to detect a second call.
   */
  private EditProfileActivity target;

  /**
   * One reference per clickable view. These are still needed after the activity fields are
   * cleared, so unbind can remove the listeners.
   */
  private View viewBtnBack;

  private View viewBtnPickImage;

  private View viewBtnName;

  private View viewBtnAge;

  private View viewBtnGender;

  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPickImage, "field 'btnPickImage' and method 'onViewClicked'");
    target.btnPickImage = Utils.castView(view, R.id.btnPickImage, "field 'btnPickImage'", ImageView.class);
    viewBtnPickImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnName, "field 'btnName' and method 'onViewClicked'");
    // The name, age and gender rows are cast as LinearLayout. A layout that declares another type
    // for these ids fails here with an exception naming the field.
    target.btnName = Utils.castView(view, R.id.btnName, "field 'btnName'", LinearLayout.class);
    viewBtnName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtAge = Utils.findRequiredViewAsType(source, R.id.txtAge, "field 'txtAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAge, "field 'btnAge' and method 'onViewClicked'");
    target.btnAge = Utils.castView(view, R.id.btnAge, "field 'btnAge'", LinearLayout.class);
    viewBtnAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtGender = Utils.findRequiredViewAsType(source, R.id.txtGender, "field 'txtGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnGender, "field 'btnGender' and method 'onViewClicked'");
    target.btnGender = Utils.castView(view, R.id.btnGender, "field 'btnGender'", LinearLayout.class);
    viewBtnGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout's view for this id must be a CircleImageView, matching the field type, or the
    // cast throws.
    target.ProfileImageView = Utils.findRequiredViewAsType(source, R.id.ProfileImageView, "field 'ProfileImageView'", CircleImageView.class);
    target.progresbar = Utils.findRequiredViewAsType(source, R.id.progresbar, "field 'progresbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnPickImage = null;
    target.txtTitle = null;
    target.txtName = null;
    target.btnName = null;
    target.txtAge = null;
    target.btnAge = null;
    target.txtGender = null;
    target.btnGender = null;
    target.ProfileImageView = null;
    target.progresbar = null;

    // Removing the listeners stops these views from calling back into the activity through this
    // binding after unbind.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnPickImage.setOnClickListener(null);
    viewBtnPickImage = null;
    viewBtnName.setOnClickListener(null);
    viewBtnName = null;
    viewBtnAge.setOnClickListener(null);
    viewBtnAge = null;
    viewBtnGender.setOnClickListener(null);
    viewBtnGender = null;
  }
}
