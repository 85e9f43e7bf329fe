/*
 * Binds the layout_water_drinking_content layout, a ConstraintLayout root with a
 * CircleProgressView below it. The inflate overloads build the tree and pass it to bind. bind
 * returns a new instance holding the root and the progress view, or throws a NullPointerException
 * naming progress_view when no such view is found.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.widget.CircleProgressView;

public final class LayoutWaterDrinkingContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressView progressView;

  /**
   * Public, unlike bind's checked path, so an instance can be made from any two views without
   * verifying that they come from this layout.
   */
  public LayoutWaterDrinkingContentBinding(@NonNull ConstraintLayout rootView, @NonNull CircleProgressView progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterDrinkingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterDrinkingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_water_drinking_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterDrinkingContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.progress_view;
      // A view with progress_view that is not a CircleProgressView fails here with a
      // ClassCastException instead of reaching the null check below.
      CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new LayoutWaterDrinkingContentBinding((ConstraintLayout) rootView, progressView);
    }
    // Only reached via the break above, so id is always R.id.progress_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
