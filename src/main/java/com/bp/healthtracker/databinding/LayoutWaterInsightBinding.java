/*
 * Holds typed references to the water insight layout's views: a ConstraintLayout root, five
 * AppCompatTextViews and an LBarChartView. Callers get an instance from either inflate overload,
 * which inflates R.layout.layout_water_insight and passes the root to bind. They can also call
 * bind directly on a view that already holds that hierarchy. bind looks up each child by id once,
 * so later code reads fields instead of searching the tree again. A missing child fails at once
 * with a NullPointerException that names the resource.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.project.baseres.charts.BarChart.LBarChartView;

/**
 * Every field is final and set only by the constructor, so an instance stays tied to the single
 * hierarchy that bind received.
 */
public final class LayoutWaterInsightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvHighestCpus;

  @NonNull
  public final AppCompatTextView tvHighestDate;

  @NonNull
  public final AppCompatTextView tvLowestCups;

  @NonNull
  public final AppCompatTextView tvLowestDate;

  @NonNull
  public final AppCompatTextView tvAverageCups;

  @NonNull
  public final LBarChartView barChart;

  public LayoutWaterInsightBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvHighestCpus, @NonNull AppCompatTextView tvHighestDate, @NonNull AppCompatTextView tvLowestCups, @NonNull AppCompatTextView tvLowestDate, @NonNull AppCompatTextView tvAverageCups, @NonNull LBarChartView barChart) {
    this.rootView = rootView;
    this.tvHighestCpus = tvHighestCpus;
    this.tvHighestDate = tvHighestDate;
    this.tvLowestCups = tvLowestCups;
    this.tvLowestDate = tvLowestDate;
    this.tvAverageCups = tvAverageCups;
    this.barChart = barChart;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // Returns the same view that bind received, already cast to ConstraintLayout, so callers can
    // add it to a parent or set it as content.
    return rootView;
  }

  @NonNull
  public static LayoutWaterInsightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the parent supply layout params while
    // attachToParent alone decides attachment; attachToParent true needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_water_insight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterInsightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and id always
    // holds the id of the lookup that failed; if tv_lowest_cups is absent, the block stops at the
    // third lookup and the message names that resource, not a later one.
    missingId: {
      id = R.id.tv_highest_cpus;
      AppCompatTextView tvHighestCpus = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestCpus == null) {
        break missingId;
      }

      id = R.id.tv_highest_date;
      AppCompatTextView tvHighestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestDate == null) {
        break missingId;
      }

      id = R.id.tv_lowest_cups;
      AppCompatTextView tvLowestCups = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestCups == null) {
        break missingId;
      }

      id = R.id.tv_lowest_date;
      AppCompatTextView tvLowestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestDate == null) {
        break missingId;
      }

      id = R.id.tv_average_cups;
      AppCompatTextView tvAverageCups = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageCups == null) {
        break missingId;
      }

      id = R.id.bar_chart;
      LBarChartView barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new LayoutWaterInsightBinding((ConstraintLayout) rootView, tvHighestCpus, tvHighestDate, tvLowestCups, tvLowestDate, tvAverageCups, barChart);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
