/*
 * Binds an activity_torvi_mex_history layout, rooted in a FrameLayout, to a RecyclerView and to a
 * nested LayoutNoDataBinding for the included empty-state view. bind looks up both ids under the
 * root, then hands the included view to LayoutNoDataBinding.bind to build the nested binding.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class ActivityTorviMexHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a plain View; bind builds it from the view found under
   * layout_empty.
   */
  @NonNull
  public final LayoutNoDataBinding layoutEmpty;

  private ActivityTorviMexHistoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull LayoutNoDataBinding layoutEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTorviMexHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTorviMexHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_torvi_mex_history, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTorviMexHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The include's root is looked up as a plain View, because its type is whatever the included
      // layout declares.
      id = R.id.layout_empty;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      LayoutNoDataBinding layoutEmpty = LayoutNoDataBinding.bind(layoutEmptyView);

      return new ActivityTorviMexHistoryBinding((FrameLayout) rootView, recyclerView, layoutEmpty);
    }
    // Only reached through a break, so id is recycler_view or layout_empty, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
