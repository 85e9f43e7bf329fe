/*
 * Wraps R.layout.activity_breathe_ask, whose ConstraintLayout root must hold an image view and two
 * text views, stored in the fields u, v and w. inflate hands the inflated root to bind, which
 * resolves iv_back, tv_content and tv_start in that order and fills u, v and w from them by
 * position.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class ActivityBreatheAskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView u;

  @NonNull
  public final AppCompatTextView v;

  @NonNull
  public final AppCompatTextView w;

  /**
   * Public and unchecked: a caller can build an instance from any views without the ID lookups
   * that bind performs.
   */
  public ActivityBreatheAskBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView u, @NonNull AppCompatTextView v, @NonNull AppCompatTextView w) {
    this.rootView = rootView;
    this.u = u;
    this.v = v;
    this.w = w;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreatheAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.activity_breathe_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheAskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The local names match the fields, so the view found for iv_back ends up in u, tv_content
      // in v and tv_start in w.
      id = R.id.iv_back;
      AppCompatImageView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      return new ActivityBreatheAskBinding((ConstraintLayout) rootView, u, v, w);
    }
    // A missing view surfaces here as a NullPointerException carrying the resource name, not later
    // as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
