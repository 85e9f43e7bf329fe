/*
 * Binds the layout_sugar_unit_ad layout, a FrameLayout root with a RelativeLayout and a plain
 * background view. Both inflate overloads end in bind, which finds rl_ad, then view_bg, and wraps
 * them in a new instance. If either is absent, it throws a NullPointerException naming the first
 * one that was missing.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class LayoutSugarUnitAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final View viewBg;

  private LayoutSugarUnitAdBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlAd, @NonNull View viewBg) {
    this.rootView = rootView;
    this.rlAd = rlAd;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSugarUnitAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSugarUnitAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself. With attachToParent true, the root is added below as
    // the parent's last child.
    View root = inflater.inflate(R.layout.layout_sugar_unit_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSugarUnitAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast fails with a ClassCastException if the
      // layout's root is not a FrameLayout.
      return new LayoutSugarUnitAdBinding((FrameLayout) rootView, rlAd, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
