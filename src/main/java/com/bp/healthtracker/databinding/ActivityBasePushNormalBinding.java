/*
 * Holds the root FrameLayout of R.layout.activity_base_push_normal and two required children, a
 * SwipeBackLayout and a FrameLayout. Both inflate overloads end in bind, which looks up each child
 * by ID and either builds the holder or throws, so an instance returned by bind never holds a null
 * view.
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
import com.bp.healthtracker.ui.widget.SwipeBackLayout;

/**
 * Typed view holder for R.layout.activity_base_push_normal: the swipe-away frame that push popups put their content into.
 */
public final class ActivityBasePushNormalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwipeBackLayout swipeBack;

  @NonNull
  public final FrameLayout flyContent;

  /**
   * Public, so a holder can also be built from views that never went through the lookups in bind.
   */
  public ActivityBasePushNormalBinding(@NonNull FrameLayout rootView, @NonNull SwipeBackLayout swipeBack, @NonNull FrameLayout flyContent) {
    this.rootView = rootView;
    this.swipeBack = swipeBack;
    this.flyContent = flyContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasePushNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasePushNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root even though attaching waits for the
    // next step. A true flag with a null parent throws NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.activity_base_push_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasePushNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id always holds the ID being looked up, so after a break it names the first missing view.
      // With swipe_back present but fly_content absent, the message ends in id/fly_content.
      id = R.id.swipe_back;
      SwipeBackLayout swipeBack = ViewBindings.findChildViewById(rootView, id);
      if (swipeBack == null) {
        break missingId;
      }

      id = R.id.fly_content;
      FrameLayout flyContent = ViewBindings.findChildViewById(rootView, id);
      if (flyContent == null) {
        break missingId;
      }

      return new ActivityBasePushNormalBinding((FrameLayout) rootView, swipeBack, flyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
