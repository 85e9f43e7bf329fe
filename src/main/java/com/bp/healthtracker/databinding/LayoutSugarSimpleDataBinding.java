/*
 * Wraps the layout_sugar_simple_data layout: a ConstraintLayout root with left and right image
 * views and three text views for a label, a value and a unit. Callers either inflate through the
 * two inflate overloads or hand an existing root to bind. bind resolves the five ids in a fixed
 * order and returns a new instance only when all exist; otherwise it throws a NullPointerException
 * naming the first missing one.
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

public final class LayoutSugarSimpleDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatTextView tvSugarSimpleLabel;

  @NonNull
  public final AppCompatTextView tvSugarSimpleData;

  @NonNull
  public final AppCompatTextView tvSugarSimpleUnit;

  private LayoutSugarSimpleDataBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight, @NonNull AppCompatTextView tvSugarSimpleLabel, @NonNull AppCompatTextView tvSugarSimpleData, @NonNull AppCompatTextView tvSugarSimpleUnit) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvSugarSimpleLabel = tvSugarSimpleLabel;
    this.tvSugarSimpleData = tvSugarSimpleData;
    this.tvSugarSimpleUnit = tvSugarSimpleUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSugarSimpleDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, so no container layout parameters
    // and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSugarSimpleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sugar_simple_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSugarSimpleDataBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It must be assigned before each findChildViewById
    // call so the error path after the block can name the failing view.
    int id;
    missingId: {
      id = R.id.iv_left;
      // findChildViewById searches below rootView rather than matching rootView itself. Its
      // generic result is assigned straight to the declared type, so an id bound to a different
      // widget class fails with a ClassCastException.
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_sugar_simple_label;
      AppCompatTextView tvSugarSimpleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarSimpleLabel == null) {
        break missingId;
      }

      id = R.id.tv_sugar_simple_data;
      AppCompatTextView tvSugarSimpleData = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarSimpleData == null) {
        break missingId;
      }

      id = R.id.tv_sugar_simple_unit;
      AppCompatTextView tvSugarSimpleUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarSimpleUnit == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutSugarSimpleDataBinding((ConstraintLayout) rootView, ivLeft, ivRight, tvSugarSimpleLabel, tvSugarSimpleData, tvSugarSimpleUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
