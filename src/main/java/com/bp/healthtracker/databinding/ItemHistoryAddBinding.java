/*
 * Inflates item_history_add and wraps its FrameLayout root; no child IDs are checked, so bind
 * accepts any non-null view that casts to FrameLayout.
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

public final class ItemHistoryAddBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemHistoryAddBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps root as the inflated layout instead of the parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.item_history_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryAddBinding bind(@NonNull View rootView) {
    // With no ID lookups there is no missing-ID path, so a null view fails here, with rootView in
    // the message, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHistoryAddBinding((FrameLayout) rootView);
  }
}
