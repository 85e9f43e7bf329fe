/*
 * Binds the dialog_pick_date layout, rooted in a LinearLayout, to a platform DatePicker and two
 * text views, tvCancel and tvSave. Either inflate overload inflates the layout and passes the root
 * to bind. bind looks the three children up by id in order and throws, naming the first absent
 * one.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class DialogPickDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * This constructor is public and checks nothing. Only bind confirms that the three views exist
   * under rootView.
   */
  public DialogPickDateBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvCancel, @NonNull DatePicker datePicker, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.datePicker = datePicker;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here so the root comes back as the inflated view. The parent is
    // joined by hand below and must be non-null for that.
    View root = inflater.inflate(R.layout.dialog_pick_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Fetched as android.widget.DatePicker, so the layout's date_picker view must be that class
      // or a subclass for the assignment to succeed.
      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new DialogPickDateBinding((LinearLayout) rootView, tvCancel, datePicker, tvSave);
    }
    // Only reached through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
