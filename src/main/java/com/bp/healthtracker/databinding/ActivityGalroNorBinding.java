/*
 * Binds the layout inflated from activity_galro_nor to a back image and a RecyclerView under a
 * ConstraintLayout root. inflate creates the view tree and passes its root to bind, which looks up
 * iv_back and then rv_item. Either one missing stops bind with an exception naming the first
 * absent id.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class ActivityGalroNorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Set only when found in the layout; no adapter or layout manager is attached here, so the
   * caller must supply both.
   */
  @NonNull
  public final RecyclerView rvItem;

  /**
   * Public and stores its arguments as given; bind is the path that checks they all exist in one
   * tree.
   */
  public ActivityGalroNorBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvItem) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvItem = rvItem;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalroNorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalroNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, attach false still takes layout params from it; the explicit addView attaches
    // only on request and throws if the parent is null.
    View root = inflater.inflate(R.layout.activity_galro_nor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalroNorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If iv_back is missing, the break leaves id as R.id.iv_back, and rv_item is never searched,
    // even if it is also missing.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityGalroNorBinding((ConstraintLayout) rootView, ivBack, rvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
