/*
 * Holds typed references to the date select dialog layout: a DateTimePicker and a confirm text
 * view. Inflation goes through bind, which resolves the picker first and the confirm view second
 * and builds the instance only when both are found.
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
import com.loper7.date_time_picker.DateTimePicker;

public final class DialogDateSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateTimePicker dateTimePicker;

  @NonNull
  public final AppCompatTextView tvOk;

  private DialogDateSelectBinding(@NonNull ConstraintLayout rootView, @NonNull DateTimePicker dateTimePicker, @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.dateTimePicker = dateTimePicker;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root stays detached; when true, parent must be non-null since
    // it is attached here with addView.
    View root = inflater.inflate(R.layout.dialog_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateSelectBinding bind(@NonNull View rootView) {
    int id;
    // A break from either check jumps past the return to the throw below with id still holding the
    // id that was not found; if the picker is missing, tv_ok is never looked up.
    missingId: {
      id = R.id.date_time_picker;
      DateTimePicker dateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new DialogDateSelectBinding((ConstraintLayout) rootView, dateTimePicker, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
