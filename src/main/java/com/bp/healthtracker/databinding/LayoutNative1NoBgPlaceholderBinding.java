/*
 * Gives typed access to the views of R.layout.layout_native_1_no_bg_placeholder. Both inflate
 * overloads end in bind, which resolves four child ids in a fixed order and wraps placeholder_view
 * in its own binding. It then either builds the holder or throws, naming the first id it could not
 * find.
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

public final class LayoutNative1NoBgPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Created by handing the found placeholder_view to that class's bind, so that subtree's children
   * are resolved in the same call.
   */
  @NonNull
  public final LayoutNativeAdPlaceholderNoBgSmallBinding placeholderView;

  @NonNull
  public final RelativeLayout rlAd;

  public LayoutNative1NoBgPlaceholderBinding(@NonNull ConstraintLayout rootView, @NonNull View viewBg, @NonNull ConstraintLayout clContent, @NonNull LayoutNativeAdPlaceholderNoBgSmallBinding placeholderView, @NonNull RelativeLayout rlAd) {
    this.rootView = rootView;
    this.viewBg = viewBg;
    this.clContent = clContent;
    this.placeholderView = placeholderView;
    this.rlAd = rlAd;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNative1NoBgPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNative1NoBgPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the root. The addView below does the attaching, so the root is added only
    // once.
    View root = inflater.inflate(R.layout.layout_native_1_no_bg_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNative1NoBgPlaceholderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so a break leaves id on the view that failed. If
    // cl_content and rl_ad are both missing, only cl_content is reported.
    missingId: {
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      View placeholderViewView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderViewView == null) {
        break missingId;
      }
      LayoutNativeAdPlaceholderNoBgSmallBinding binding_placeholderView = LayoutNativeAdPlaceholderNoBgSmallBinding.bind(placeholderViewView);

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutNative1NoBgPlaceholderBinding((ConstraintLayout) rootView, viewBg, clContent, binding_placeholderView, rlAd);
    }
    // getResourceName yields the package:type/entry form, so a missing rl_ad gives a message
    // ending in id/rl_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
