/*
 * Gives typed access to the root of the layout_native_ad_placeholder_no_bg_icon_white layout, a
 * ConstraintLayout with no bound children. Callers either inflate it, optionally attaching it to a
 * parent, or bind an existing view; both routes end in bind.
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

public final class LayoutNativeAdPlaceholderNoBgIconWhiteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutNativeAdPlaceholderNoBgIconWhiteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdPlaceholderNoBgIconWhiteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build layout params, so the
    // root's layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdPlaceholderNoBgIconWhiteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_native_ad_placeholder_no_bg_icon_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdPlaceholderNoBgIconWhiteBinding bind(@NonNull View rootView) {
    // The check runs even though the parameter is marked NonNull, because that annotation is not
    // enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNativeAdPlaceholderNoBgIconWhiteBinding((ConstraintLayout) rootView);
  }
}
