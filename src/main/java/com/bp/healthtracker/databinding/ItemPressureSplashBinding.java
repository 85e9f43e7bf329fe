/*
 * Binds a ConstraintLayout-rooted layout holding a further ConstraintLayout and four text views,
 * all required. The inflate overloads create the view hierarchy and pass it to bind, which
 * resolves the five children in a fixed order; callers reach them through the public fields.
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

public final class ItemPressureSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final AppCompatTextView tvHigh;

  @NonNull
  public final AppCompatTextView tvLow;

  @NonNull
  public final AppCompatTextView tvPulse;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemPressureSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutBottom, @NonNull AppCompatTextView tvHigh, @NonNull AppCompatTextView tvLow, @NonNull AppCompatTextView tvPulse, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvPulse = tvPulse;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPressureSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPressureSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching so its layout params come from parent; when
    // attachToParent is true it is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_pressure_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPressureSplashBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order layout_bottom, tv_high, tv_low, tv_pulse, tv_time and stop at the
    // first null; if tv_low and tv_time were both absent, only tv_low would be reported, because
    // id still holds its value when the block exits.
    missingId: {
      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_high;
      AppCompatTextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_low;
      AppCompatTextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_pulse;
      AppCompatTextView tvPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvPulse == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast assumes the inflated root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemPressureSplashBinding((ConstraintLayout) rootView, layoutBottom, tvHigh, tvLow, tvPulse, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
