/*
 * Inflates or binds a layout whose root is a ConstraintLayout holding one required RelativeLayout,
 * and exposes both as fields. inflate hands the new tree to bind, which either finds the child and
 * builds the binding or throws an exception naming the missing id.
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

public final class ActivityNativeAdBinding implements ViewBinding {
  /**
   * Public here, so callers can read the root directly as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlAd;

  /**
   * Public, so an instance can also be built without going through bind's null and id checks.
   */
  public ActivityNativeAdBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout rlAd) {
    this.rootView = rootView;
    this.rlAd = rlAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      return new ActivityNativeAdBinding((ConstraintLayout) rootView, rlAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
