/*
 * Wraps the layout_measure_add view tree and exposes its ConstraintLayout root plus eleven typed
 * children: the container cl_content, four AppCompatImageViews, three ShapeableImageViews and
 * three AppCompatTextViews. The two inflate overloads both end in bind, so a binding from either
 * path has passed the same checks. bind looks up twelve IDs one after another and stops at the
 * first ID it cannot find. When that happens it throws with that ID's resource name instead of
 * returning a partly filled binding.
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

public final class LayoutMeasureAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivBgAll;

  @NonNull
  public final AppCompatImageView ivCenter;

  @NonNull
  public final ShapeableImageView ivCenterBg;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final ShapeableImageView ivLeftBg;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final ShapeableImageView ivRightBg;

  @NonNull
  public final AppCompatTextView tvCenter;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  /**
   * Parameter order must match the argument order used in bind. Several parameters share a type,
   * so swapping two of them still compiles but wires the wrong view to a field.
   */
  public LayoutMeasureAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivBgAll,
      @NonNull AppCompatImageView ivCenter, @NonNull ShapeableImageView ivCenterBg,
      @NonNull AppCompatImageView ivLeft, @NonNull ShapeableImageView ivLeftBg,
      @NonNull AppCompatImageView ivRight, @NonNull ShapeableImageView ivRightBg,
      @NonNull AppCompatTextView tvCenter, @NonNull AppCompatTextView tvLeft,
      @NonNull AppCompatTextView tvRight) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBgAll = ivBgAll;
    this.ivCenter = ivCenter;
    this.ivCenterBg = ivCenterBg;
    this.ivLeft = ivLeft;
    this.ivLeftBg = ivLeftBg;
    this.ivRight = ivRight;
    this.ivRightBg = ivRightBg;
    this.tvCenter = tvCenter;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, with no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. It is added manually below only when
    // attachToParent is true, and that case needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_measure_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasureAddBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup fails and the code breaks out of this
    // block, id still holds the ID that was missing.
    missingId: {
      id = R.id.cl_content;
      // Each lookup is assigned to a typed variable. If a view exists under the ID but is of
      // another type, this assignment throws ClassCastException instead of breaking out with a
      // missing-ID error.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The view under iv_bg is found as a ConstraintLayout and must be present, but it is not
      // passed to the constructor, so the binding exposes no field for it.
      id = R.id.iv_bg;
      ConstraintLayout ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_all;
      AppCompatImageView ivBgAll = ViewBindings.findChildViewById(rootView, id);
      if (ivBgAll == null) {
        break missingId;
      }

      id = R.id.iv_center;
      AppCompatImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_center_bg;
      ShapeableImageView ivCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterBg == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_left_bg;
      ShapeableImageView ivLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBg == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right_bg;
      ShapeableImageView ivRightBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBg == null) {
        break missingId;
      }

      id = R.id.tv_center;
      AppCompatTextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_left;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly. The root cast throws ClassCastException
      // if the bound tree's top view is not a ConstraintLayout.
      return new LayoutMeasureAddBinding((ConstraintLayout) rootView, clContent, ivBgAll, ivCenter,
          ivCenterBg, ivLeft, ivLeftBg, ivRight, ivRightBg, tvCenter, tvLeft, tvRight);
    }
    // Only the first missing ID is reported. For example, if both iv_left and tv_right are absent,
    // bind never reaches tv_right, so the message names iv_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
