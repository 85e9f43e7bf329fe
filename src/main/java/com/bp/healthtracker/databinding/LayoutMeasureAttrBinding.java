/*
 * Wraps the layout_measure_attr view tree and exposes its ConstraintLayout root plus six children:
 * ivStatusLine and ivTimeLine as ImageViews, and tvAge, tvGender, tvStatus and tvTime as
 * BoldTextViews. Every view that bind looks up is kept as a field. Both inflate overloads pass the
 * new root to bind. bind returns a binding only after all six IDs have been found, and otherwise
 * throws naming the first one that was absent.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.project.baseres.widget.BoldTextView;

public final class LayoutMeasureAttrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatusLine;

  @NonNull
  public final ImageView ivTimeLine;

  @NonNull
  public final BoldTextView tvAge;

  @NonNull
  public final BoldTextView tvGender;

  @NonNull
  public final BoldTextView tvStatus;

  @NonNull
  public final BoldTextView tvTime;

  /**
   * Takes the views without any checking, so a caller that skips bind can build a binding holding
   * views from any tree.
   */
  public LayoutMeasureAttrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatusLine, @NonNull ImageView ivTimeLine, @NonNull BoldTextView tvAge,
      @NonNull BoldTextView tvGender, @NonNull BoldTextView tvStatus, @NonNull BoldTextView tvTime) {
    this.rootView = rootView;
    this.ivStatusLine = ivStatusLine;
    this.ivTimeLine = ivTimeLine;
    this.tvAge = tvAge;
    this.tvGender = tvGender;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureAttrBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, the root is added to
    // parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_measure_attr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasureAttrBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return statement and lands on the throw below, with id
    // holding the ID whose lookup returned null.
    missingId: {
      id = R.id.iv_status_line;
      // A view found under this ID with a type other than ImageView makes this assignment throw
      // ClassCastException, which is a different failure from the missing-ID exception.
      ImageView ivStatusLine = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusLine == null) {
        break missingId;
      }

      id = R.id.iv_time_line;
      ImageView ivTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeLine == null) {
        break missingId;
      }

      id = R.id.tv_age;
      BoldTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      BoldTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_status;
      BoldTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      BoldTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new LayoutMeasureAttrBinding((ConstraintLayout) rootView, ivStatusLine, ivTimeLine,
          tvAge, tvGender, tvStatus, tvTime);
    }
    // The exception type is NullPointerException, and its message is built from the full resource
    // name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
