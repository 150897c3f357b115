/*
 * Attaches EditAgeActivity's fields to its layout views and forwards clicks on btnBack and btnSave
 * to onViewClicked through debouncing listeners. A missing or mistyped view fails in the
 * constructor with the quoted description. unbind removes the two click listeners and drops the
 * saved views, and a second call would dereference null.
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
import com.shawnlin.numberpicker.NumberPicker;

public class EditAgeActivity_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind; the same view also lives in target.btnBack.
   */
  private View btnBackView;

  private View btnSaveView;

  public EditAgeActivity_ViewBinding(final EditAgeActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are assigned directly and are not tracked for unbind.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.numberPickerView = Utils.findRequiredViewAsType(source, R.id.numberPickerView, "field 'numberPickerView'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutAgeSelection = Utils.findRequiredViewAsType(source, R.id.layoutAgeSelection, "field 'layoutAgeSelection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
