/*
 * Exposes the views of the layout_sugar_status layout: a ConstraintLayout root with a
 * LinearLayout, a status text view and a SourceInfoView below it. The inflate overloads build the
 * tree from that layout and pass it to bind. bind resolves the three ids in order and throws a
 * NullPointerException with the resource name of the first one it cannot find.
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

public final class LayoutSugarStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Declared as SourceInfoView, so the element carrying fl_sugar_status_horizontal_chart must be
   * that class or a subclass; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SourceInfoView flSugarStatusHorizontalChart;

  private LayoutSugarStatusBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llStatus, @NonNull AppCompatTextView tvStatus, @NonNull SourceInfoView flSugarStatusHorizontalChart) {
    this.rootView = rootView;
    this.llStatus = llStatus;
    this.tvStatus = tvStatus;
    this.flSugarStatusHorizontalChart = flSugarStatusHorizontalChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSugarStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSugarStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching is left to the check below, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sugar_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSugarStatusBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and falls through to the error path with id still
    // holding the failed lookup.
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

      id = R.id.fl_sugar_status_horizontal_chart;
      SourceInfoView flSugarStatusHorizontalChart = ViewBindings.findChildViewById(rootView, id);
      if (flSugarStatusHorizontalChart == null) {
        break missingId;
      }

      return new LayoutSugarStatusBinding((ConstraintLayout) rootView, llStatus, tvStatus, flSugarStatusHorizontalChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
