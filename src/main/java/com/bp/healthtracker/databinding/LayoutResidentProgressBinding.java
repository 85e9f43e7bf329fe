/*
 * Wraps R.layout.layout_resident_progress, a FrameLayout root holding one CircleScaleView. inflate
 * builds the tree and passes its root to bind. bind finds circle_scale_view and either returns the
 * holder or throws naming that id.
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
import com.bp.healthtracker.ui.widget.CircleScaleView;

/**
 * Typed view holder for R.layout.layout_resident_progress: the ring drawn into the resident notification.
 */
public final class LayoutResidentProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The only child that bind looks up. bind fails if the layout has no view with id
   * circle_scale_view, and the view it finds must be a CircleScaleView.
   */
  @NonNull
  public final CircleScaleView circleScaleView;

  /**
   * Public and unchecked: it stores whatever views it is given. bind only calls it after the
   * lookup has succeeded.
   */
  public LayoutResidentProgressBinding(@NonNull FrameLayout rootView, @NonNull CircleScaleView circleScaleView) {
    this.rootView = rootView;
    this.circleScaleView = circleScaleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResidentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResidentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_resident_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResidentProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.circle_scale_view;
      CircleScaleView circleScaleView = ViewBindings.findChildViewById(rootView, id);
      if (circleScaleView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so this layout's root must be one or the cast throws
      // ClassCastException.
      return new LayoutResidentProgressBinding((FrameLayout) rootView, circleScaleView);
    }
    // With a single lookup, any error here names circle_scale_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
