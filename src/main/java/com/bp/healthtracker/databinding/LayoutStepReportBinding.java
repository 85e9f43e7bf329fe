/*
 * Binds R.layout.layout_step_report, a ConstraintLayout root with three title/value pairs of text
 * views. The pairs carry the suffixes 1, 3 and 4, and only these are bound. bind looks them up in
 * the order title1, value1, title3, value3, title4, value4 and throws a NullPointerException on
 * the first absent id. Both inflate methods end in bind.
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

public final class LayoutStepReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvReportTitle1;

  @NonNull
  public final AppCompatTextView tvReportValue1;

  @NonNull
  public final AppCompatTextView tvReportTitle3;

  @NonNull
  public final AppCompatTextView tvReportValue3;

  @NonNull
  public final AppCompatTextView tvReportTitle4;

  @NonNull
  public final AppCompatTextView tvReportValue4;

  /**
   * All six views share one type, so the parameter order must match the call in bind exactly.
   * Swapping a title and a value would compile and silently exchange their fields.
   */
  public LayoutStepReportBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvReportTitle1, @NonNull AppCompatTextView tvReportValue1, @NonNull AppCompatTextView tvReportTitle3, @NonNull AppCompatTextView tvReportValue3, @NonNull AppCompatTextView tvReportTitle4, @NonNull AppCompatTextView tvReportValue4) {
    this.rootView = rootView;
    this.tvReportTitle1 = tvReportTitle1;
    this.tvReportValue1 = tvReportValue1;
    this.tvReportTitle3 = tvReportTitle3;
    this.tvReportValue3 = tvReportValue3;
    this.tvReportTitle4 = tvReportTitle4;
    this.tvReportValue4 = tvReportValue4;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's layout params. attachToRoot
    // stays false so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_step_report, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out of this labeled block. Only a full pass reaches the return inside
    // it.
    missingId: {
      id = R.id.tv_report_title1;
      AppCompatTextView tvReportTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_report_value1;
      AppCompatTextView tvReportValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportValue1 == null) {
        break missingId;
      }

      id = R.id.tv_report_title3;
      AppCompatTextView tvReportTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_report_value3;
      AppCompatTextView tvReportValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportValue3 == null) {
        break missingId;
      }

      id = R.id.tv_report_title4;
      AppCompatTextView tvReportTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_report_value4;
      AppCompatTextView tvReportValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportValue4 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown after all six
      // lookups succeed.
      return new LayoutStepReportBinding((ConstraintLayout) rootView, tvReportTitle1, tvReportValue1, tvReportTitle3, tvReportValue3, tvReportTitle4, tvReportValue4);
    }
    // Example: if tv_report_value3 is missing, title1, value1 and title3 are found and the break
    // leaves id at R.id.tv_report_value3. The message names that id, and title4 and value4 are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
