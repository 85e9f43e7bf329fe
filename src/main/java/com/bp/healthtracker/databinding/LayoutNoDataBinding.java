/*
 * Wraps the layout_no_data layout, requiring an AppCompatImageView ivEmpty and an
 * AppCompatTextView tvEmpty under a ConstraintLayout root. bind looks up both and fails if either
 * is absent, but the binding stores only the root and the image view. The inflate overloads create
 * the view and delegate to bind.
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

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set only from a lookup in bind that succeeded, so it is non-null on any constructed binding.
   */
  @NonNull
  public final AppCompatImageView ivEmpty;

  public LayoutNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // tvEmpty must be present for bind to succeed, even though the binding keeps no reference to
      // it.
      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The constructor takes the image view but not tvEmpty, so changing its text means finding
      // R.id.tvEmpty on the root.
      return new LayoutNoDataBinding((ConstraintLayout) rootView, ivEmpty);
    }
    // ivEmpty is checked first; if both views are missing, the message reports ivEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
