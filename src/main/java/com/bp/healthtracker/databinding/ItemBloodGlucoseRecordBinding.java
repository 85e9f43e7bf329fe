/*
 * Creates a binding over the item_blood_glucose_record layout, whose root must be a
 * ConstraintLayout. inflate builds the view, optionally attaches it, then delegates to bind. bind
 * walks ten required child ids in a fixed order, stops at the first one not found, and throws a
 * NullPointerException carrying that id's resource name. Only the root and the divider view under
 * v_line are exposed as fields.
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

public final class ItemBloodGlucoseRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the v_line lookup, the last of bind's checks; the constructor is reached only
   * after it succeeds, which backs the NonNull mark.
   */
  @NonNull
  public final View vLine;

  public ItemBloodGlucoseRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View vLine) {
    this.rootView = rootView;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodGlucoseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodGlucoseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater derive LayoutParams from it, and
    // the add is done separately. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_blood_glucose_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodGlucoseRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Worked case: a layout lacking tv_unit passes cl_item, ivBrand, iv_right_pen, siv_status,
    // tv_info, tv_status and tv_time. The break then leaves id at tv_unit, so the message names
    // tv_unit.
    missingId: {
      id = R.id.cl_item;
      // findChildViewById searches the views under rootView and returns null when none has the id,
      // which is the condition each check below tests.
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.ivBrand;
      AppCompatImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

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

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast only after all ten children are confirmed, so a root that is not a
      // ConstraintLayout but has every child fails here with ClassCastException.
      return new ItemBloodGlucoseRecordBinding((ConstraintLayout) rootView, vLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
