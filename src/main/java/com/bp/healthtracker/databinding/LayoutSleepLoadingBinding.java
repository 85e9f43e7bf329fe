/*
 * Binds R.layout.layout_sleep_loading, a ConstraintLayout root with one image view and one text
 * view. Both inflate methods end in bind, which looks up each child by id and throws a
 * NullPointerException naming the first one that is absent.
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

public final class LayoutSleepLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Public, so other code can build an instance without the lookups in bind. bind itself only
   * passes views it has found.
   */
  public LayoutSleepLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root.
    // attachToRoot stays false so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_sleep_loading, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // iv_icon is checked before tv_tip, so when both are missing the exception names iv_icon.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown after both
      // lookups succeed.
      return new LayoutSleepLoadingBinding((ConstraintLayout) rootView, ivIcon, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
