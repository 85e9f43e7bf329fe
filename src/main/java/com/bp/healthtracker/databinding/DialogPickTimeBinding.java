/*
 * Binds the dialog_pick_time layout, rooted in a ConstraintLayout, to a DateTimePicker from the
 * com.loper7 date_time_picker library and three text views: btnDelete, tvCancel and tvSave. The
 * inflate overloads inflate the layout and hand the root to bind. bind resolves the four children
 * in a fixed order and builds the binding only when all are present.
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

public final class DialogPickTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final DateTimePicker dateTimePicker;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Private, so every instance is built by bind after all four lookups succeed.
   */
  private DialogPickTimeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnDelete, @NonNull DateTimePicker dateTimePicker, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.dateTimePicker = dateTimePicker;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout params from parent while returning
    // the root itself. The separate addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pick_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_delete is checked first, so if several views are absent the error names btn_delete
      // before any later one.
      id = R.id.btn_delete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.date_time_picker;
      // The view under date_time_picker must be a DateTimePicker or a subclass; otherwise the
      // assignment fails with ClassCastException rather than the missing-view error.
      DateTimePicker dateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new DialogPickTimeBinding((ConstraintLayout) rootView, btnDelete, dateTimePicker, tvCancel, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
