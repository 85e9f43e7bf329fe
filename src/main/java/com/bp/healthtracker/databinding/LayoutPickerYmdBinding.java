/*
 * Binds the layout_picker_ymd layout, verifying that it contains three NumberPicker views,
 * np_datetime_day, np_datetime_month and np_datetime_year, under a ConstraintLayout root. The
 * binding then keeps just the root. Inflation goes through inflate and validation through bind, so
 * the pickers are checked on every construction path.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.loper7.date_time_picker.number_picker.NumberPicker;

public final class LayoutPickerYmdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPickerYmdBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerYmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerYmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_picker_ymd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerYmdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run day, month, year, not the year-month-day order the layout name suggests;
      // if both day and year are missing, the error names np_datetime_day.
      id = R.id.np_datetime_day;
      // Each NumberPicker here is the loper7 library's class; a view with this ID of another class
      // fails the cast inside findChildViewById.
      NumberPicker npDatetimeDay = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeDay == null) {
        break missingId;
      }

      id = R.id.np_datetime_month;
      NumberPicker npDatetimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeMonth == null) {
        break missingId;
      }

      id = R.id.np_datetime_year;
      NumberPicker npDatetimeYear = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeYear == null) {
        break missingId;
      }

      // Reached only after all three pickers have been found; the binding exposes none of them as
      // fields.
      return new LayoutPickerYmdBinding((ConstraintLayout) rootView);
    }
    // id still holds the ID of the first picker not found, which becomes the name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
