/*
 * Binds a ConstraintLayout root that contains an LBarChartView, a Group, a second
 * ConstraintLayout, an image view and two text views. Inflating through either overload ends in
 * bind, which resolves the six children in a fixed order and, if any is absent, throws naming the
 * first missing id; only a fully resolved binding is returned.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;
import com.project.baseres.charts.BarChart.LBarChartView;

public final class LayoutBarchartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LBarChartView barChart;

  /**
   * groupMask is a ConstraintLayout Group; it is found by id like the other views and must exist
   * for bind to succeed.
   */
  @NonNull
  public final Group groupMask;

  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatTextView tvAdDesc;

  @NonNull
  public final AppCompatTextView btnChart;

  private LayoutBarchartBinding(@NonNull ConstraintLayout rootView, @NonNull LBarChartView barChart, @NonNull Group groupMask, @NonNull ConstraintLayout clLock, @NonNull AppCompatImageView ivLock, @NonNull AppCompatTextView tvAdDesc, @NonNull AppCompatTextView btnChart) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.groupMask = groupMask;
    this.clLock = clLock;
    this.ivLock = ivLock;
    this.tvAdDesc = tvAdDesc;
    this.btnChart = btnChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarchartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_barchart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBarchartBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in the order bar_chart, group_mask, cl_lock, iv_lock, tv_ad_desc, btn_chart;
    // a layout lacking both cl_lock and btn_chart fails on cl_lock, since the block exits at the
    // first null and id then still holds R.id.cl_lock.
    missingId: {
      id = R.id.bar_chart;
      // The lookup result is assigned to an LBarChartView without a type check, so a view of
      // another class under this id would fail with a ClassCastException rather than the
      // missing-view message.
      LBarChartView barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.group_mask;
      Group groupMask = ViewBindings.findChildViewById(rootView, id);
      if (groupMask == null) {
        break missingId;
      }

      id = R.id.cl_lock;
      ConstraintLayout clLock = ViewBindings.findChildViewById(rootView, id);
      if (clLock == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_ad_desc;
      AppCompatTextView tvAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDesc == null) {
        break missingId;
      }

      id = R.id.btn_chart;
      AppCompatTextView btnChart = ViewBindings.findChildViewById(rootView, id);
      if (btnChart == null) {
        break missingId;
      }

      return new LayoutBarchartBinding((ConstraintLayout) rootView, barChart, groupMask, clLock, ivLock, tvAdDesc, btnChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
