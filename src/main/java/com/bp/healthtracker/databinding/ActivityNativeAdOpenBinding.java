/*
 * Inflates or binds a ConstraintLayout-rooted layout with two required children, an image view and
 * a RelativeLayout, and exposes them as public fields. bind looks them up in order, iv_goto then
 * rl_ad, and throws on the first one missing.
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

public final class ActivityNativeAdOpenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoto;

  @NonNull
  public final RelativeLayout rlAd;

  /**
   * Public, so callers may create an instance directly, skipping the lookups that bind uses to
   * guarantee non-null fields.
   */
  public ActivityNativeAdOpenBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivGoto, @NonNull RelativeLayout rlAd) {
    this.rootView = rootView;
    this.ivGoto = ivGoto;
    this.rlAd = rlAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeAdOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeAdOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent, when given, only supplies layout params, and
    // attaching with a null parent throws.
    View root = inflater.inflate(R.layout.activity_native_ad_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeAdOpenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are absent, only iv_goto is reported, because the break leaves before rl_ad
      // is searched.
      id = R.id.iv_goto;
      AppCompatImageView ivGoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoto == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a root of another type that also lacks a
      // child reports the missing id first.
      return new ActivityNativeAdOpenBinding((ConstraintLayout) rootView, ivGoto, rlAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
