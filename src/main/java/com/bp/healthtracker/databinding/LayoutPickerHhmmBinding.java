/*
 * Binds the layout_picker_hhmm layout, checking that it holds two NumberPicker views from the
 * loper7 date-time picker library, np_datetime_hour and np_datetime_minute. Only the
 * ConstraintLayout root is stored, so the pickers must be found on it again by ID. Both inflate
 * overloads end in bind, so every binding has passed this check.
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

public final class LayoutPickerHhmmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPickerHhmmBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerHhmmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerHhmmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_picker_hhmm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerHhmmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The hour picker is checked before the minute picker, so a layout missing both reports
      // np_datetime_hour.
      id = R.id.np_datetime_hour;
      NumberPicker npDatetimeHour = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeHour == null) {
        break missingId;
      }

      id = R.id.np_datetime_minute;
      NumberPicker npDatetimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeMinute == null) {
        break missingId;
      }

      // Neither picker is kept; the lookups above only prove that both exist in the inflated view.
      return new LayoutPickerHhmmBinding((ConstraintLayout) rootView);
    }
    // Converts the failing ID into its resource name for the exception text, for example
    // np_datetime_minute when only the minute picker is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
