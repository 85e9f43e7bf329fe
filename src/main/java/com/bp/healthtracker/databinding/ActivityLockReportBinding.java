/*
 * Collects the ConstraintLayout root of activity_lock_report and eight children: a content
 * container, an icon, a description text, a chart FrameLayout, a chart image, a Group, and cancel
 * and open text views. bind searches for the children in that order and stops at the first absent
 * one, throwing an exception that names its id; otherwise it passes all of them to the
 * constructor. The constructor and the root field are also public, so a holder can be built from
 * views supplied directly.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

/**
 * Typed view holder for R.layout.activity_lock_report: the daily report shown on the lock screen.
 */
public final class ActivityLockReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final FrameLayout viewChart;

  @NonNull
  public final ImageView ivChart;

  /**
   * A ConstraintLayout Group owns no views of its own. It references other views of the layout,
   * and visibility set on it is applied to each referenced view.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOpen;

  /**
   * bind calls this only after all eight lookups succeed; direct callers must pass non-null views
   * themselves to keep the fields' contract.
   */
  public ActivityLockReportBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent, @NonNull ImageView ivIcon, @NonNull TextView tvDesc, @NonNull FrameLayout viewChart, @NonNull ImageView ivChart, @NonNull Group groupEmpty, @NonNull TextView tvCancel, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.viewChart = viewChart;
    this.ivChart = ivChart;
    this.groupEmpty = groupEmpty;
    this.tvCancel = tvCancel;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lock_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cl_content;
      // Lookups search every level below rootView, so a child nested inside cl_content is found by
      // the same call as one placed directly under the root.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.view_chart;
      FrameLayout viewChart = ViewBindings.findChildViewById(rootView, id);
      if (viewChart == null) {
        break missingId;
      }

      id = R.id.iv_chart;
      ImageView ivChart = ViewBindings.findChildViewById(rootView, id);
      if (ivChart == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // If only group_empty were absent, control would leave the block at its check with id equal
      // to R.id.group_empty, and tv_cancel and tv_open would never be searched.
      return new ActivityLockReportBinding((ConstraintLayout) rootView, clContent, ivIcon, tvDesc, viewChart, ivChart, groupEmpty, tvCancel, tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
