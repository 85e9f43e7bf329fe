/*
 * Binds the lock-screen popup layout R.layout.activity_base_push_lock to typed fields. inflate
 * creates the view tree and passes its root to bind. bind looks up swipe_back, ll_lock_content,
 * date_text and fly_content in that order and throws on the first one missing. Both the
 * constructor and rootView are public, so a binding can also be built from views already at hand,
 * bypassing bind's lookups.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.widget.SwipeBackLayout;

/**
 * Typed view holder for R.layout.activity_base_push_lock: the lock-screen popup frame with its date line and content frame.
 */
public final class ActivityBasePushLockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwipeBackLayout swipeBack;

  @NonNull
  public final LinearLayout llLockContent;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final FrameLayout flyContent;

  /**
   * Called by bind with views it has checked. A direct caller must supply non-null views itself,
   * since nothing here checks them.
   */
  public ActivityBasePushLockBinding(@NonNull FrameLayout rootView, @NonNull SwipeBackLayout swipeBack, @NonNull LinearLayout llLockContent, @NonNull TextView dateText, @NonNull FrameLayout flyContent) {
    this.rootView = rootView;
    this.swipeBack = swipeBack;
    this.llLockContent = llLockContent;
    this.dateText = dateText;
    this.flyContent = flyContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasePushLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasePushLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true. In
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_base_push_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasePushLockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If one of the four lookups returns null, control breaks here with id still naming that view;
    // the later lookups are skipped.
    missingId: {
      id = R.id.swipe_back;
      SwipeBackLayout swipeBack = ViewBindings.findChildViewById(rootView, id);
      if (swipeBack == null) {
        break missingId;
      }

      id = R.id.ll_lock_content;
      LinearLayout llLockContent = ViewBindings.findChildViewById(rootView, id);
      if (llLockContent == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.fly_content;
      FrameLayout flyContent = ViewBindings.findChildViewById(rootView, id);
      if (flyContent == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new ActivityBasePushLockBinding((FrameLayout) rootView, swipeBack, llLockContent, dateText, flyContent);
    }
    // The numeric id is turned into its resource name so that the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
