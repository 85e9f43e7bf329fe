/*
 * Wraps the layout_native_12_placeholder view tree and exposes only its ConstraintSpringButton
 * root. bind checks cl_ad, iv_bg, placeholderAd and rl_ad. It also runs
 * LayoutNativeAdPlaceholderNoBgIconWhiteBinding.bind on the placeholderAd view, so the included
 * layout is validated too. The binding is returned only once all of these checks have passed.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.project.baseres.widget.ConstraintSpringButton;

public final class LayoutNative12PlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintSpringButton rootView;

  /**
   * Stores the root only. The checks are done in bind, not here.
   */
  public LayoutNative12PlaceholderBinding(@NonNull ConstraintSpringButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNative12PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNative12PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // below.
    View root = inflater.inflate(R.layout.layout_native_12_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNative12PlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_ad;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      // The root is cast right after the first lookup, so a root that is not a
      // ConstraintSpringButton throws ClassCastException before the remaining IDs are checked.
      ConstraintSpringButton rootView1 = (ConstraintSpringButton) rootView;

      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.placeholderAd;
      // placeholderAd is read as a plain View because it is handed straight to the nested bind
      // rather than used with a specific type here.
      View placeholderAd = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAd == null) {
        break missingId;
      }
      // Validates the included layout; throws if its required views are missing.
      LayoutNativeAdPlaceholderNoBgIconWhiteBinding.bind(placeholderAd);

      // Nothing here catches exceptions from the nested bind call above, so if the included layout
      // is incomplete, the failure surfaces from that call and rl_ad is never checked.
      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      return new LayoutNative12PlaceholderBinding(rootView1);
    }
    // This message covers only IDs that this method looked up itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
