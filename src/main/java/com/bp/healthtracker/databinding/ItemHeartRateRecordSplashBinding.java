/*
 * Inflates item_heart_rate_record_splash, checks ten child IDs from cl_item to view_line, and
 * keeps the ConstraintLayout root plus seven of those views in public final fields. Both inflate
 * overloads end in bind, which constructs the binding only after every lookup has returned a view,
 * so bind never returns a binding with a null field; a missing ID throws instead.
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

public final class ItemHeartRateRecordSplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView sivStatus;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvBpmUnit;

  @NonNull
  public final BoldTextView tvBpmValue;

  @NonNull
  public final BoldTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Bound from R.id.view_line, not the v_line ID that the other heart-rate record bindings look
   * up.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters are grouped by type, not in field order, and bind passes them by position; because
   * tvAge, tvBpmUnit and tvTime share a type, as do tvBpmValue and tvStatus, swapping two of them
   * still compiles but binds the wrong view.
   */
  public ItemHeartRateRecordSplashBinding(@NonNull View viewLine,
      @NonNull AppCompatTextView tvAge, @NonNull AppCompatTextView tvBpmUnit,
      @NonNull AppCompatTextView tvTime, @NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivStatus, @NonNull BoldTextView tvBpmValue,
      @NonNull BoldTextView tvStatus) {
    this.rootView = rootView;
    this.sivStatus = sivStatus;
    this.tvAge = tvAge;
    this.tvBpmUnit = tvBpmUnit;
    this.tvBpmValue = tvBpmValue;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartRateRecordSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartRateRecordSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout itself, not the parent LayoutInflater would
    // return on attach, while still applying the parent's layout params.
    View root = inflater.inflate(R.layout.item_heart_rate_record_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartRateRecordSplashBinding bind(@NonNull View rootView) {
    // 1. We are checking the IDs and throwing if they don't match.
    int id;
    // The first null lookup breaks out with id naming it; e.g. if tv_status is missing, the seven
    // earlier checks pass and the message ends with its name in package:id/tv_status form.
    missingId: {
      id = R.id.cl_item;
      // cl_item, iv_heart and iv_right_pen are only checked for presence; the binding keeps no
      // field for them.
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      AppCompatImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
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

      id = R.id.tv_age;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_bpm_unit;
      AppCompatTextView tvBpmUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBpmUnit == null) {
        break missingId;
      }

      id = R.id.tv_bpm_value;
      BoldTextView tvBpmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBpmValue == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Argument order must match the constructor's type-grouped parameter list; the root cast
      // requires a ConstraintLayout at the top of the layout.
      return new ItemHeartRateRecordSplashBinding(viewLine, tvAge, tvBpmUnit, tvTime,
          (ConstraintLayout) rootView, sivStatus, tvBpmValue, tvStatus);
    }
    // 2. We throw with the name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
