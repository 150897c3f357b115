/*
 * Connects EditGenderActivity's fields to the views of its layout. Clicks on the back button, the
 * save button and both gender images go to onViewClicked. The constructor looks up each view by id
 * and fails if one is missing or of the wrong type. It keeps the four clickable views so unbind
 * can detach their listeners after nulling every activity field.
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

/**
 * Holds the activity until unbind; a null target afterwards marks the bindings as cleared.
 */
public class EditGenderActivity_ViewBinding implements Unbinder {
  private EditGenderActivity target;

  /**
   * The clickable views are kept here, apart from the activity fields. unbind nulls those fields
   * first and still needs these references to remove the listeners.
   */
  private View viewBtnBack;

  private View viewImgGenderMale;

  private View viewImgGenderFemale;

  private View viewBtnSave;

  public EditGenderActivity_ViewBinding(final EditGenderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call, and no reference to them is
    // kept here.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgGenderMale, "field 'imgGenderMale' and method 'onViewClicked'");
    target.imgGenderMale = Utils.castView(view, R.id.imgGenderMale, "field 'imgGenderMale'", ImageView.class);
    viewImgGenderMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtMale = Utils.findRequiredViewAsType(source, R.id.txtMale, "field 'txtMale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgGenderFemale, "field 'imgGenderFemale' and method 'onViewClicked'");
    target.imgGenderFemale = Utils.castView(view, R.id.imgGenderFemale, "field 'imgGenderFemale'", ImageView.class);
    viewImgGenderFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtFemale = Utils.findRequiredViewAsType(source, R.id.txtFemale, "field 'txtFemale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", TextView.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutGenderSelection = Utils.findRequiredViewAsType(source, R.id.layoutGenderSelection, "field 'layoutGenderSelection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditGenderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.imgGenderMale = null;
    target.txtMale = null;
    target.imgGenderFemale = null;
    target.txtFemale = null;
    target.btnSave = null;
    target.layoutGenderSelection = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewImgGenderMale.setOnClickListener(null);
    viewImgGenderMale = null;
    viewImgGenderFemale.setOnClickListener(null);
    viewImgGenderFemale = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
