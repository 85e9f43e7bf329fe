/*
 * Binds R.layout.layout_step_insight, a ConstraintLayout root with five text views:
 * tvHighestSteps, tvHighestDate, tvLowestSteps, tvLowestDate and tvAverage. bind resolves them by
 * id in that order and throws a NullPointerException on the first one that is absent. Both inflate
 * methods delegate to bind.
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

public final class LayoutStepInsightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvHighestSteps;

  @NonNull
  public final AppCompatTextView tvHighestDate;

  @NonNull
  public final AppCompatTextView tvLowestSteps;

  @NonNull
  public final AppCompatTextView tvLowestDate;

  @NonNull
  public final AppCompatTextView tvAverage;

  /**
   * All five views share one type, so the parameter order must match the call in bind exactly. A
   * swap would compile and silently exchange two fields.
   */
  public LayoutStepInsightBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvHighestSteps, @NonNull AppCompatTextView tvHighestDate, @NonNull AppCompatTextView tvLowestSteps, @NonNull AppCompatTextView tvLowestDate, @NonNull AppCompatTextView tvAverage) {
    this.rootView = rootView;
    this.tvHighestSteps = tvHighestSteps;
    this.tvHighestDate = tvHighestDate;
    this.tvLowestSteps = tvLowestSteps;
    this.tvLowestDate = tvLowestDate;
    this.tvAverage = tvAverage;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepInsightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's layout params. attachToRoot
    // stays false so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_step_insight, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepInsightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.tv_highest_steps;
      AppCompatTextView tvHighestSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestSteps == null) {
        break missingId;
      }

      id = R.id.tv_highest_date;
      AppCompatTextView tvHighestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestDate == null) {
        break missingId;
      }

      id = R.id.tv_lowest_steps;
      AppCompatTextView tvLowestSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestSteps == null) {
        break missingId;
      }

      id = R.id.tv_lowest_date;
      AppCompatTextView tvLowestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestDate == null) {
        break missingId;
      }

      id = R.id.tv_average;
      AppCompatTextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown after all five
      // lookups succeed.
      return new LayoutStepInsightBinding((ConstraintLayout) rootView, tvHighestSteps, tvHighestDate, tvLowestSteps, tvLowestDate, tvAverage);
    }
    // Example: with tv_lowest_date absent, the first three lookups succeed and the fourth breaks
    // out with id at R.id.tv_lowest_date. tv_average is never searched, and the message names only
    // tv_lowest_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
