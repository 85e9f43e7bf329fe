/*
 * Wraps the activity_splash_first layout, whose only exposed view is its ConstraintLayout root.
 * inflate creates the tree and passes it to bind, which does no child lookups and only stores the
 * cast root.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bp.healthtracker.R;

public final class ActivitySplashFirstBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivitySplashFirstBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashFirstBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only guard: a null root throws a
    // NullPointerException whose message is just rootView. A root that is not a ConstraintLayout
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySplashFirstBinding((ConstraintLayout) rootView);
  }
}
