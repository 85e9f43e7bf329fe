/*
 * Gives typed access to the sleep report screen's views, built from the activity_sleep_report
 * layout. Both inflate overloads inflate that layout and pass its root to bind. bind looks up
 * eleven required child views by id in a fixed order, then hands them and the root, cast to
 * FrameLayout, to the private constructor. If any lookup returns null, bind throws instead of
 * returning a partial binding, so every public field of an instance it returns is non-null.
 * Callers read the fields directly and use getRoot as the view to put on screen.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.widget.SleepChartView;

public final class ActivitySleepReportBinding implements ViewBinding {
  /**
   * Private, so the root layout is reachable only through getRoot. It holds the same view that
   * bind searched.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView slReport;

  @NonNull
  public final SleepChartView viewSleepChart;

  @NonNull
  public final AppCompatTextView tvReportDate;

  @NonNull
  public final AppCompatTextView tvReportTimeStart;

  @NonNull
  public final AppCompatTextView tvReportTimeEnd;

  @NonNull
  public final AppCompatTextView tvReportStart;

  @NonNull
  public final AppCompatTextView tvReportEnd;

  @NonNull
  public final AppCompatTextView tvReportDuration;

  @NonNull
  public final AppCompatTextView tvTotalDuration;

  @NonNull
  public final AppCompatTextView tvSleepScore;

  private ActivitySleepReportBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llEmpty, @NonNull NestedScrollView slReport, @NonNull SleepChartView viewSleepChart, @NonNull AppCompatTextView tvReportDate, @NonNull AppCompatTextView tvReportTimeStart, @NonNull AppCompatTextView tvReportTimeEnd, @NonNull AppCompatTextView tvReportStart, @NonNull AppCompatTextView tvReportEnd, @NonNull AppCompatTextView tvReportDuration, @NonNull AppCompatTextView tvTotalDuration, @NonNull AppCompatTextView tvSleepScore) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.slReport = slReport;
    this.viewSleepChart = viewSleepChart;
    this.tvReportDate = tvReportDate;
    this.tvReportTimeStart = tvReportTimeStart;
    this.tvReportTimeEnd = tvReportTimeEnd;
    this.tvReportStart = tvReportStart;
    this.tvReportEnd = tvReportEnd;
    this.tvReportDuration = tvReportDuration;
    this.tvTotalDuration = tvTotalDuration;
    this.tvSleepScore = tvSleepScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and its layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach it would return the parent
    // instead of the layout root. Here parent only supplies layout params, and attaching is done
    // by hand below so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_sleep_report, parent, false);
    // When attachToParent is true, parent must be non-null, or addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepReportBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below. Reaching the return
    // inside means every lookup succeeded.
    missingId: {
      id = R.id.ll_empty;
      // The search stops at the first null, so only the first missing id in this order is
      // reported, even when several are absent.
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.sl_report;
      NestedScrollView slReport = ViewBindings.findChildViewById(rootView, id);
      if (slReport == null) {
        break missingId;
      }

      id = R.id.view_sleep_chart;
      SleepChartView viewSleepChart = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepChart == null) {
        break missingId;
      }

      id = R.id.tv_report_date;
      AppCompatTextView tvReportDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDate == null) {
        break missingId;
      }

      id = R.id.tv_report_time_start;
      AppCompatTextView tvReportTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_report_time_end;
      AppCompatTextView tvReportTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_report_start;
      AppCompatTextView tvReportStart = ViewBindings.findChildViewById(rootView, id);
      if (tvReportStart == null) {
        break missingId;
      }

      id = R.id.tv_report_end;
      AppCompatTextView tvReportEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvReportEnd == null) {
        break missingId;
      }

      id = R.id.tv_report_duration;
      AppCompatTextView tvReportDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDuration == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      AppCompatTextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tv_sleep_score;
      AppCompatTextView tvSleepScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepScore == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout. Calling bind on a root of another
      // type throws a ClassCastException here.
      return new ActivitySleepReportBinding((FrameLayout) rootView, llEmpty, slReport, viewSleepChart, tvReportDate, tvReportTimeStart, tvReportTimeEnd, tvReportStart, tvReportEnd, tvReportDuration, tvTotalDuration, tvSleepScore);
    }
    // For example, if tv_report_date is absent, the first three lookups succeed and id still holds
    // R.id.tv_report_date. getResourceName turns it into a name of the form
    // package:id/tv_report_date, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
