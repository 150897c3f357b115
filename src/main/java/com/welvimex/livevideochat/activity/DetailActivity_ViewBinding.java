/*
 * Connects DetailActivity's annotated fields to the views in its layout and routes eight clickable
 * views to its single onViewClicked handler, which switches on the clicked view's id. The
 * constructor looks up each id in source, casts the view to the field's type and assigns it
 * straight into the target's package-private fields. A missing id or a wrong type fails here, with
 * the quoted field description in the message. Views that carry a click handler are also kept in
 * private fields so unbind can detach their listeners and release them.
 */
package com.welvimex.livevideochat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvimex.livevideochat.R;
import com.shawnlin.numberpicker.NumberPicker;

public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can remove the listener; the same view is also stored in target.btnBack,
   * as each clickable view below is also stored in its target field.
   */
  private View btnBackView;

  private View btnNextUsernameView;

  private View btnNextAgePickerView;

  private View imgGenderMaleView;

  private View imgGenderFemaleView;

  private View btnNextGenderView;

  private View btnNextPermissionView;

  private View btnBackPermissionView;

  /**
   * All lookups finish before the activity code that follows ButterKnife.bind runs, so every field
   * is set by then or the constructor has thrown.
   */
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    // Reused holder that carries each clickable view through lookup, cast, saving and listener
    // setup.
    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's dispatch
    // has finished on the main thread. The view passed to doClick is forwarded, so onViewClicked
    // can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept for unbind.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNextUsername, "field 'btnNextUsername' and method 'onViewClicked'");
    target.btnNextUsername = Utils.castView(view, R.id.btnNextUsername, "field 'btnNextUsername'", ImageView.class);
    btnNextUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutUsername = Utils.findRequiredViewAsType(source, R.id.layoutUsername, "field 'layoutUsername'", LinearLayout.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", LinearLayout.class);
    target.numberPickerView = Utils.findRequiredViewAsType(source, R.id.numberPickerView, "field 'numberPickerView'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.btnNextAgePicker, "field 'btnNextAgePicker' and method 'onViewClicked'");
    target.btnNextAgePicker = Utils.castView(view, R.id.btnNextAgePicker, "field 'btnNextAgePicker'", ImageView.class);
    btnNextAgePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutAgeSelection = Utils.findRequiredViewAsType(source, R.id.layoutAgeSelection, "field 'layoutAgeSelection'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgGenderMale, "field 'imgGenderMale' and method 'onViewClicked'");
    target.imgGenderMale = Utils.castView(view, R.id.imgGenderMale, "field 'imgGenderMale'", ImageView.class);
    imgGenderMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgGenderFemale, "field 'imgGenderFemale' and method 'onViewClicked'");
    target.imgGenderFemale = Utils.castView(view, R.id.imgGenderFemale, "field 'imgGenderFemale'", ImageView.class);
    imgGenderFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNextGender, "field 'btnNextGender' and method 'onViewClicked'");
    target.btnNextGender = Utils.castView(view, R.id.btnNextGender, "field 'btnNextGender'", ImageView.class);
    btnNextGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutGenderSelection = Utils.findRequiredViewAsType(source, R.id.layoutGenderSelection, "field 'layoutGenderSelection'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNextPermission, "field 'btnNextPermission' and method 'onViewClicked'");
    target.btnNextPermission = Utils.castView(view, R.id.btnNextPermission, "field 'btnNextPermission'", TextView.class);
    btnNextPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutPermission = Utils.findRequiredViewAsType(source, R.id.layoutPermission, "field 'layoutPermission'", LinearLayout.class);
    target.seekbarPage = Utils.findRequiredViewAsType(source, R.id.seekbarPage, "field 'seekbarPage'", AppCompatSeekBar.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnBackPermission, "field 'btnBackPermission' and method 'onViewClicked'");
    target.btnBackPermission = Utils.castView(view, R.id.btnBackPermission, "field 'btnBackPermission'", ImageView.class);
    btnBackPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtMale = Utils.findRequiredViewAsType(source, R.id.txtMale, "field 'txtMale'", TextView.class);
    target.txtFemale = Utils.findRequiredViewAsType(source, R.id.txtFemale, "field 'txtFemale'", TextView.class);
  }

  @Override
  public void unbind() {
    // Only the listeners are detached here; the target's view fields keep their references. After
    // this the saved fields are null, so a second unbind call would throw NullPointerException.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextUsernameView.setOnClickListener(null);
    btnNextUsernameView = null;
    btnNextAgePickerView.setOnClickListener(null);
    btnNextAgePickerView = null;
    imgGenderMaleView.setOnClickListener(null);
    imgGenderMaleView = null;
    imgGenderFemaleView.setOnClickListener(null);
    imgGenderFemaleView = null;
    btnNextGenderView.setOnClickListener(null);
    btnNextGenderView = null;
    btnNextPermissionView.setOnClickListener(null);
    btnNextPermissionView = null;
    btnBackPermissionView.setOnClickListener(null);
    btnBackPermissionView = null;
  }
}
