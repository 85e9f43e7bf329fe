/*
 * Binds the layout_water_ad layout, a FrameLayout root with one included sub-layout that is bound
 * through LayoutNative1PlaceholderBinding. bind finds the view with the include id and delegates
 * to that class's bind. It then wraps the root and the nested binding together in a new instance.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class LayoutWaterAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A nested binding rather than a view, so the included layout is reached through this object
   * rather than directly.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding include;

  public LayoutWaterAdBinding(@NonNull FrameLayout rootView, @NonNull LayoutNative1PlaceholderBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does that only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_water_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.include;
      // Typed as plain View because it only serves as the root handed to the nested bind. A null
      // result breaks out, so the message names the include id.
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      LayoutNative1PlaceholderBinding binding_include = LayoutNative1PlaceholderBinding.bind(includeView);

      return new LayoutWaterAdBinding((FrameLayout) rootView, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
