/*
 * Binds the layout_native_ad_placeholder_no_bg_icon_white_small layout, whose root is a
 * ConstraintLayout and which has no child views to look up. Inflation always happens detached.
 * When attachToParent is true, the root is then added to the parent with addView before bind wraps
 * it.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bp.healthtracker.R;

public final class LayoutNativeAdPlaceholderNoBgIconWhiteSmallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutNativeAdPlaceholderNoBgIconWhiteSmallBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdPlaceholderNoBgIconWhiteSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdPlaceholderNoBgIconWhiteSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets matching layout params; attaching is left to
    // the explicit addView so that bind sees the root itself.
    View root = inflater.inflate(R.layout.layout_native_ad_placeholder_no_bg_icon_white_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdPlaceholderNoBgIconWhiteSmallBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException named "rootView", before the cast below
    // could be reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNativeAdPlaceholderNoBgIconWhiteSmallBinding((ConstraintLayout) rootView);
  }
}
