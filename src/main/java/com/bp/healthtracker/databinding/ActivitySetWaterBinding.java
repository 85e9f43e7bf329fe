/*
 * Binds the water-settings layout, whose root is a NestedScrollView, to eleven typed fields: two
 * LinearLayouts, an edit text, two image views, four text views, the app's NumberPicker and a
 * RecyclerView. The inflate overloads produce the root and pass it to bind. bind resolves the ids
 * one by one and either returns a filled instance or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.widget.NumberPicker;

public final class ActivitySetWaterBinding implements ViewBinding {
  /**
   * Public, so callers can read the root directly as well as through getRoot; both give the same
   * object.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout topUi;

  @NonNull
  public final AppCompatEditText etCups;

  @NonNull
  public final AppCompatImageView ivCupsReduce;

  @NonNull
  public final AppCompatImageView ivCupsAdd;

  @NonNull
  public final AppCompatTextView tvCancelCups;

  @NonNull
  public final AppCompatTextView tvSaveCups;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final AppCompatTextView tvCapacity;

  @NonNull
  public final NumberPicker wheelPicker;

  @NonNull
  public final LinearLayout llWaterTime;

  @NonNull
  public final RecyclerView rvWaterSet;

  /**
   * Public, so code outside bind can create an instance without the id lookups. Nothing in that
   * path checks that the views belong to one inflated layout.
   */
  public ActivitySetWaterBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout topUi, @NonNull AppCompatEditText etCups, @NonNull AppCompatImageView ivCupsReduce, @NonNull AppCompatImageView ivCupsAdd, @NonNull AppCompatTextView tvCancelCups, @NonNull AppCompatTextView tvSaveCups, @NonNull AppCompatTextView tvValue, @NonNull AppCompatTextView tvCapacity, @NonNull NumberPicker wheelPicker, @NonNull LinearLayout llWaterTime, @NonNull RecyclerView rvWaterSet) {
    this.rootView = rootView;
    this.topUi = topUi;
    this.etCups = etCups;
    this.ivCupsReduce = ivCupsReduce;
    this.ivCupsAdd = ivCupsAdd;
    this.tvCancelCups = tvCancelCups;
    this.tvSaveCups = tvSaveCups;
    this.tvValue = tvValue;
    this.tvCapacity = tvCapacity;
    this.wheelPicker = wheelPicker;
    this.llWaterTime = llWaterTime;
    this.rvWaterSet = rvWaterSet;
  }

  @Override
  @NonNull
  public final NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root, not the parent.
    // attachToParent true with a null parent calls addView on null.
    View root = inflater.inflate(R.layout.activity_set_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetWaterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ids are tried in field order. Because id is reassigned before each lookup, a break leaves
    // the failing id in it for the message after the block.
    missingId: {
      id = R.id.top_ui;
      LinearLayout topUi = ViewBindings.findChildViewById(rootView, id);
      if (topUi == null) {
        break missingId;
      }

      id = R.id.et_cups;
      AppCompatEditText etCups = ViewBindings.findChildViewById(rootView, id);
      if (etCups == null) {
        break missingId;
      }

      id = R.id.iv_cups_reduce;
      AppCompatImageView ivCupsReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivCupsReduce == null) {
        break missingId;
      }

      id = R.id.iv_cups_add;
      AppCompatImageView ivCupsAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCupsAdd == null) {
        break missingId;
      }

      id = R.id.tv_cancel_cups;
      AppCompatTextView tvCancelCups = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCups == null) {
        break missingId;
      }

      id = R.id.tv_save_cups;
      AppCompatTextView tvSaveCups = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCups == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_capacity;
      AppCompatTextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.wheel_picker;
      // NumberPicker here is the app's own class from ui.widget, not android.widget.NumberPicker,
      // so a view of any other class under wheel_picker fails the cast on this assignment.
      NumberPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      id = R.id.ll_water_time;
      LinearLayout llWaterTime = ViewBindings.findChildViewById(rootView, id);
      if (llWaterTime == null) {
        break missingId;
      }

      id = R.id.rv_water_set;
      RecyclerView rvWaterSet = ViewBindings.findChildViewById(rootView, id);
      if (rvWaterSet == null) {
        break missingId;
      }

      // The root must itself be a NestedScrollView, or this cast throws ClassCastException.
      return new ActivitySetWaterBinding((NestedScrollView) rootView, topUi, etCups, ivCupsReduce, ivCupsAdd, tvCancelCups, tvSaveCups, tvValue, tvCapacity, wheelPicker, llWaterTime, rvWaterSet);
    }
    // The id becomes its package:type/entry resource name, so the exception text names the missing
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
