/*
 * Exposes a plain View and a time text view found inside a LinearLayout root. The inflate
 * overloads build the hierarchy and call bind, which looks both children up and refuses to build
 * the binding unless both exist.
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

public final class ItemResultMeasureRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup; the field offers no
   * widget-specific methods.
   */
  @NonNull
  public final View viewIndicator;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemResultMeasureRemindBinding(@NonNull LinearLayout rootView, @NonNull View viewIndicator, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.viewIndicator = viewIndicator;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultMeasureRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultMeasureRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_result_measure_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultMeasureRemindBinding bind(@NonNull View rootView) {
    int id;
    // The lookup for view_indicator precedes tv_time, so if both are absent the exception names
    // view_indicator; getResourceName turns the int id into its resource name for the message.
    missingId: {
      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another root type would throw
      // ClassCastException here.
      return new ItemResultMeasureRemindBinding((LinearLayout) rootView, viewIndicator, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
