/*
 * Binds the item_blood_glucose_record_splash layout and exposes its status image, text fields and
 * divider line as final fields. inflate produces the view and hands it to bind, which checks nine
 * children in order. bind throws at the first missing child with that id's resource name, and
 * otherwise builds the binding from the views it has just found. The root must be a
 * ConstraintLayout.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.project.baseres.widget.BoldTextView;

public final class ItemBloodGlucoseRecordSplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every view field is assigned from a lookup in bind that must succeed first, which is what
   * backs the NonNull marks.
   */
  @NonNull
  public final ShapeableImageView sivStatus;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final BoldTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final BoldTextView tvValue;

  @NonNull
  public final View viewLine;

  /**
   * Parameters arrive in a different order from the field declarations: the divider and three
   * AppCompatTextViews first, then the root, status image and the two bold texts. Several
   * parameters share a type, so swapping tvInfo, tvTime and tvUnit would still compile and bind
   * the wrong views; callers must follow this exact order.
   */
  public ItemBloodGlucoseRecordSplashBinding(@NonNull View viewLine,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvUnit, @NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivStatus, @NonNull BoldTextView tvStatus,
      @NonNull BoldTextView tvValue) {
    this.rootView = rootView;
    this.sivStatus = sivStatus;
    this.tvInfo = tvInfo;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodGlucoseRecordSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodGlucoseRecordSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root LayoutParams from that parent, and the
    // add is done separately. attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_blood_glucose_record_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodGlucoseRecordSplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Worked case: a layout without siv_status passes cl_item and iv_right_pen. id then still
    // holds siv_status when the break fires, so the exception names siv_status.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      // cl_item and iv_right_pen must exist for bind to succeed even though the binding exposes no
      // field for either.
      id = R.id.iv_right_pen;
      AppCompatImageView ivRightPen = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPen == null) {
        break missingId;
      }

      id = R.id.siv_status;
      ShapeableImageView sivStatus = ViewBindings.findChildViewById(rootView, id);
      if (sivStatus == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      BoldTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      BoldTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's own order, not the field order. The root cast happens
      // only here, after all nine lookups, so a wrong root type surfaces as ClassCastException.
      return new ItemBloodGlucoseRecordSplashBinding(viewLine, tvInfo, tvTime, tvUnit,
          (ConstraintLayout) rootView, sivStatus, tvStatus, tvValue);
    }
    // Reached only through a break; getResourceName renders the failing id as package:type/name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
