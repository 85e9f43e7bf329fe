/*
 * Wraps the layout_native_13_placeholder view tree and exposes only its ConstraintSpringButton
 * root. bind requires six child IDs: cl_ad, iv_ad, iv_bg, iv_logo, placeholderAd and rl_ad.
 * placeholderAd must resolve to a ConstraintLayout Group rather than a container. The children
 * serve only as a presence and type check and are not kept in the binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.project.baseres.widget.ConstraintSpringButton;

public final class LayoutNative13PlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintSpringButton rootView;

  /**
   * Keeps the root only. Callers that build this directly skip the child checks done in bind.
   */
  public LayoutNative13PlaceholderBinding(@NonNull ConstraintSpringButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNative13PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root comes back detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNative13PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_native_13_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNative13PlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_ad;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      // The root is cast once cl_ad has been found. If the root type is wrong, this throws
      // ClassCastException before iv_ad and the later IDs are looked up.
      ConstraintSpringButton rootView1 = (ConstraintSpringButton) rootView;

      id = R.id.iv_ad;
      AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.placeholderAd;
      // The view under placeholderAd must be a Group. Any other type makes this assignment throw
      // ClassCastException, not the missing-ID exception.
      Group placeholderAd = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAd == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      // The root reference cast earlier is reused here, so no second cast is needed.
      return new LayoutNative13PlaceholderBinding(rootView1);
    }
    // Reached only through a break. id then names the first of the six lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
