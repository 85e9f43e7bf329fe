/*
 * Binds R.layout.layout_heart_rate_status: bind looks up the status row, the status text and the
 * action view, a SourceInfoView, inside the ConstraintLayout root and wraps them with it. inflate
 * reaches the same holder by creating the tree first.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.view.SourceInfoView;

public final class LayoutHeartRateStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final SourceInfoView tvAction;

  private LayoutHeartRateStatusBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llStatus, @NonNull AppCompatTextView tvStatus, @NonNull SourceInfoView tvAction) {
    this.rootView = rootView;
    this.llStatus = llStatus;
    this.tvStatus = tvStatus;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeartRateStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params declared on the XML root are dropped; callers that need them
    // use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeartRateStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_heart_rate_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeartRateStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_action;
      // The result type is taken from this variable, so if the view with tv_action is not a
      // SourceInfoView the assignment throws ClassCastException instead of the missing-view error.
      SourceInfoView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new LayoutHeartRateStatusBinding((ConstraintLayout) rootView, llStatus, tvStatus, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break; getResourceName turns the int ID into its package:id/name form
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
