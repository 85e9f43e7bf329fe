/*
 * Wraps the layout_native_11_placeholder view tree, whose root must be a ConstraintSpringButton,
 * and exposes only that root. bind requires nine child IDs. Four of them are read as
 * ShapeableImageView (iv_1, iv_4, iv_bg, iv_icon) and two as AppCompatImageView (iv_2, iv_3),
 * alongside cl_ad, placeholderAd and rl_ad. None of these children are kept in the binding. Both
 * inflate overloads pass through bind, so an inflated binding has already passed every check.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.project.baseres.widget.ConstraintSpringButton;

public final class LayoutNative11PlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintSpringButton rootView;

  /**
   * Holds only the root, and performs no validation of its children.
   */
  public LayoutNative11PlaceholderBinding(@NonNull ConstraintSpringButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNative11PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNative11PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView call below throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_native_11_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNative11PlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being looked up, so the exception after this block reports the first ID
    // whose lookup returned null.
    missingId: {
      id = R.id.cl_ad;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.iv_1;
      // iv_1 and iv_4 must be ShapeableImageViews while iv_2 and iv_3 must be AppCompatImageViews.
      // A type mismatch throws ClassCastException at the assignment instead of producing the
      // missing-ID message.
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      AppCompatImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ShapeableImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.placeholderAd;
      ConstraintLayout placeholderAd = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAd == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      // The cast to ConstraintSpringButton happens only after every child has been found, so a
      // root of the wrong type is reported after the ID checks.
      return new LayoutNative11PlaceholderBinding((ConstraintSpringButton) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
