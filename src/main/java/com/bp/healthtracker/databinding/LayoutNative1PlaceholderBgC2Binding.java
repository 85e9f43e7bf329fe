/*
 * Binds R.layout.layout_native1_placeholder_bg_c2, whose root is a ConstraintLayout holding
 * placeholderAd and rl_ad. inflate builds the view tree and passes its root to bind. bind resolves
 * placeholderAd first, then rl_ad, and throws on the first one that is absent.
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

/**
 * Typed view holder for R.layout.layout_native1_placeholder_bg_c2: the native ad slot, with rlAd as the ad container.
 */
public final class LayoutNative1PlaceholderBgC2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout placeholderAd;

  @NonNull
  public final RelativeLayout rlAd;

  public LayoutNative1PlaceholderBgC2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout placeholderAd, @NonNull RelativeLayout rlAd) {
    this.rootView = rootView;
    this.placeholderAd = placeholderAd;
    this.rlAd = rlAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNative1PlaceholderBgC2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNative1PlaceholderBgC2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent only supplying layout params. It joins parent
    // through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_native1_placeholder_bg_c2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNative1PlaceholderBgC2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable outlives this block. Every failed lookup breaks out with id still set to the
    // view being sought, and the code after the block turns that id into the error message.
    missingId: {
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

      // Reached only when both lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new LayoutNative1PlaceholderBgC2Binding((ConstraintLayout) rootView, placeholderAd, rlAd);
    }
    // A missing rl_ad yields a message whose resource name ends in id/rl_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
