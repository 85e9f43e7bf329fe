/*
 * Binds R.layout.layout_water_reminder to a ConstraintLayout root and one AppCompatTextView.
 * inflate creates the hierarchy, and bind looks up tv_reminder once and throws if it is absent.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

/**
 * Typed view holder for R.layout.layout_water_reminder: the water reminder bar, its root and reminder text.
 */
public final class LayoutWaterReminderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvReminder;

  public LayoutWaterReminderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvReminder) {
    this.rootView = rootView;
    this.tvReminder = tvReminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent supplies only layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_water_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterReminderBinding bind(@NonNull View rootView) {
    // An explicit guard, so a null root fails with a message naming the argument rather than
    // failing deeper inside the lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView tvReminder = ViewBindings.findChildViewById(rootView, R.id.tv_reminder);
    if (tvReminder == null) {
      // The message carries the full resource name of tv_reminder, so a layout that lacks the view
      // is easy to find.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_reminder)));
    }
    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new LayoutWaterReminderBinding((ConstraintLayout) rootView, tvReminder);
  }
}
