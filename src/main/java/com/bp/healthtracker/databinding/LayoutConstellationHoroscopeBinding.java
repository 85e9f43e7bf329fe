/*
 * Wraps a layout whose ConstraintLayout root is the only view it exposes: inflate creates the
 * hierarchy without attaching, optionally adds it to parent, and bind null-checks and casts the
 * root.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bp.healthtracker.R;

public final class LayoutConstellationHoroscopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutConstellationHoroscopeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConstellationHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConstellationHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_constellation_horoscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConstellationHoroscopeBinding bind(@NonNull View rootView) {
    // Nothing below looks up children, so this check is the only place a null root is rejected;
    // casting null would otherwise succeed and yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutConstellationHoroscopeBinding((ConstraintLayout) rootView);
  }
}
