/*
 * Binds the sleep home layout, rooted in a FrameLayout, to a nested LayoutSleepHomeBinding built
 * from the layout_home child, plus three ViewStub fields. bind must run while all three stubs are
 * still in the tree: an inflated ViewStub removes itself from its parent and could then no longer
 * be found by id, which would make bind throw.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class ActivitySleepHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LayoutSleepHomeBinding layoutHome;

  /**
   * Each stub field keeps pointing at the stub object. Once a stub is inflated it is replaced in
   * the hierarchy, and calling inflate again on the same stub throws IllegalStateException because
   * the stub no longer has a parent.
   */
  @NonNull
  public final ViewStub vsLoading;

  @NonNull
  public final ViewStub vsAnalyzing;

  @NonNull
  public final ViewStub vsQuit;

  public ActivitySleepHomeBinding(@NonNull FrameLayout rootView, @NonNull LayoutSleepHomeBinding layoutHome, @NonNull ViewStub vsLoading, @NonNull ViewStub vsAnalyzing, @NonNull ViewStub vsQuit) {
    this.rootView = rootView;
    this.layoutHome = layoutHome;
    this.vsLoading = vsLoading;
    this.vsAnalyzing = vsAnalyzing;
    this.vsQuit = vsQuit;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the FrameLayout root itself. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sleep_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.layout_home;
      View layoutHomeView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeView == null) {
        break missingId;
      }
      // The view under layout_home becomes the root of the nested binding, which resolves that
      // layout's own children.
      LayoutSleepHomeBinding binding_layoutHome = LayoutSleepHomeBinding.bind(layoutHomeView);

      id = R.id.vs_loading;
      ViewStub vsLoading = ViewBindings.findChildViewById(rootView, id);
      if (vsLoading == null) {
        break missingId;
      }

      id = R.id.vs_analyzing;
      ViewStub vsAnalyzing = ViewBindings.findChildViewById(rootView, id);
      if (vsAnalyzing == null) {
        break missingId;
      }

      id = R.id.vs_quit;
      ViewStub vsQuit = ViewBindings.findChildViewById(rootView, id);
      if (vsQuit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ActivitySleepHomeBinding((FrameLayout) rootView, binding_layoutHome, vsLoading, vsAnalyzing, vsQuit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
