/*
 * Binds the layout_news_head layout, requiring a RecyclerView with ID recycler_view under a
 * ConstraintLayout root and exposing both on the binding. Whether inflate or bind is called first,
 * construction always passes through bind's lookup, so a binding never holds a null RecyclerView.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class LayoutNewsHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by ID under the root during bind and guaranteed non-null once construction succeeds.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public LayoutNewsHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_news_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsHeadBinding bind(@NonNull View rootView) {
    int id;
    // The block exits either by returning the binding or by breaking to the throw; there is no
    // path that returns null.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Hands the found RecyclerView to the constructor, so callers use the field instead of
      // repeating the lookup.
      return new LayoutNewsHeadBinding((ConstraintLayout) rootView, recyclerView);
    }
    // With a single lookup, reaching here always means recycler_view was missing, and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
