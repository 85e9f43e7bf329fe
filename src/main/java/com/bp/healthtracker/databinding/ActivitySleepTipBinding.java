/*
 * Gives typed access to the sleep tip screen's close icon and two text views. inflate inflates
 * activity_sleep_tip and passes the root to bind. bind requires iv_close, tv_start and tv_no_more,
 * in that order, and throws a NullPointerException naming the first one that is absent. The public
 * rootView and getRoot return the same ConstraintLayout.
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

public final class ActivitySleepTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvNoMore;

  /**
   * Public and unchecked: it stores whatever views it is given, so only bind verifies that they
   * exist.
   */
  public ActivitySleepTipBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvStart, @NonNull AppCompatTextView tvNoMore) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvStart = tvStart;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so that bind gets the layout root. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_sleep_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks here to the throw, with id still set to the id being looked up.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      AppCompatTextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, else a ClassCastException is thrown.
      return new ActivitySleepTipBinding((ConstraintLayout) rootView, ivClose, tvStart, tvNoMore);
    }
    // For example, if only tv_no_more is absent, the first two lookups succeed and the message
    // names R.id.tv_no_more's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
