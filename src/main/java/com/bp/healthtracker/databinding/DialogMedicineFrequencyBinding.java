/*
 * Binds the dialog_medicine_frequency layout, whose root is a LinearLayout, to typed fields for
 * four text views: btnEveryDay, btnInterval, btnWorkday and btnWeekend. Both inflate overloads
 * inflate the layout and pass the root to bind. bind resolves the four ids in a fixed order and
 * stops at the first absent one. The fields are final, so a binding keeps the same views for its
 * whole life.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class DialogMedicineFrequencyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnEveryDay;

  @NonNull
  public final AppCompatTextView btnInterval;

  @NonNull
  public final AppCompatTextView btnWorkday;

  @NonNull
  public final AppCompatTextView btnWeekend;

  /**
   * This constructor is public and checks nothing. The bind path is the one that finds the four
   * views under rootView.
   */
  public DialogMedicineFrequencyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnEveryDay, @NonNull AppCompatTextView btnInterval, @NonNull AppCompatTextView btnWorkday, @NonNull AppCompatTextView btnWeekend) {
    this.rootView = rootView;
    this.btnEveryDay = btnEveryDay;
    this.btnInterval = btnInterval;
    this.btnWorkday = btnWorkday;
    this.btnWeekend = btnWeekend;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedicineFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedicineFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, here it only supplies layout params. The root is added to it below
    // only if attachToParent is true, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_medicine_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedicineFrequencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order every day, interval, workday, weekend. Because id is reassigned
    // before each lookup, a layout missing both btn_workday and btn_weekend reports btn_workday.
    missingId: {
      id = R.id.btn_every_day;
      AppCompatTextView btnEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (btnEveryDay == null) {
        break missingId;
      }

      id = R.id.btn_interval;
      AppCompatTextView btnInterval = ViewBindings.findChildViewById(rootView, id);
      if (btnInterval == null) {
        break missingId;
      }

      id = R.id.btn_workday;
      AppCompatTextView btnWorkday = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkday == null) {
        break missingId;
      }

      id = R.id.btn_weekend;
      AppCompatTextView btnWeekend = ViewBindings.findChildViewById(rootView, id);
      if (btnWeekend == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogMedicineFrequencyBinding((LinearLayout) rootView, btnEveryDay, btnInterval, btnWorkday, btnWeekend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
