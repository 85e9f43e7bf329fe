/*
 * Wraps a layout whose only bound view is its FrameLayout root, so binding amounts to a null check
 * and a cast; both inflate overloads create the view and hand it to bind.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bp.healthtracker.R;

public final class ItemRecipeExpandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemRecipeExpandBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recipe_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeExpandBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null root,
    // since the cast below would accept null without complaint.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemRecipeExpandBinding((FrameLayout) rootView);
  }
}
