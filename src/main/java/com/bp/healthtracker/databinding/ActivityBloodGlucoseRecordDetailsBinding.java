/*
 * Gives typed access to the views of R.layout.activity_blood_glucose_record_details. These are an
 * edit field with two unit labels, an OptionPickerView, a TimeSelectorView, a result container, a
 * save label and a FrameLayout for a banner. bind checks eight child IDs in a fixed order and
 * constructs the holder only when every one resolves, so every public field is non-null once an
 * instance exists. The path runs inflate, then bind, then the private constructor.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.widget.OptionPickerView;
import com.bp.healthtracker.ui.widget.TimeSelectorView;

public final class ActivityBloodGlucoseRecordDetailsBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which returns it as a LinearLayout rather than the
   * plain View the interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etValue;

  @NonNull
  public final AppCompatTextView tvLeftUnit;

  @NonNull
  public final AppCompatTextView tvRightUnit;

  @NonNull
  public final OptionPickerView stvBgStatus;

  @NonNull
  public final TimeSelectorView timeSelector;

  @NonNull
  public final ConstraintLayout clCheckResult;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final FrameLayout bannerAd;

  /**
   * Private, so instances come only from bind after all eight lookups succeed.
   */
  private ActivityBloodGlucoseRecordDetailsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etValue, @NonNull AppCompatTextView tvLeftUnit, @NonNull AppCompatTextView tvRightUnit, @NonNull OptionPickerView stvBgStatus, @NonNull TimeSelectorView timeSelector, @NonNull ConstraintLayout clCheckResult, @NonNull AppCompatTextView tvSave, @NonNull FrameLayout bannerAd) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tvLeftUnit = tvLeftUnit;
    this.tvRightUnit = tvRightUnit;
    this.stvBgStatus = stvBgStatus;
    this.timeSelector = timeSelector;
    this.clCheckResult = clCheckResult;
    this.tvSave = tvSave;
    this.bannerAd = bannerAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodGlucoseRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blood_glucose_record_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseRecordDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches beneath rootView by ID, and the declared local type is the cast
      // target. A view with the right ID but another type fails with ClassCastException rather
      // than the missing-view error.
      id = R.id.et_value;
      AppCompatEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tv_left_unit;
      AppCompatTextView tvLeftUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      id = R.id.tv_right_unit;
      AppCompatTextView tvRightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRightUnit == null) {
        break missingId;
      }

      id = R.id.stv_bg_status;
      OptionPickerView stvBgStatus = ViewBindings.findChildViewById(rootView, id);
      if (stvBgStatus == null) {
        break missingId;
      }

      id = R.id.time_selector;
      TimeSelectorView timeSelector = ViewBindings.findChildViewById(rootView, id);
      if (timeSelector == null) {
        break missingId;
      }

      id = R.id.cl_check_result;
      ConstraintLayout clCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (clCheckResult == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // banner_ad is the last lookup, so its absence is reported only when the seven IDs before it
      // all exist.
      id = R.id.banner_ad;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      return new ActivityBloodGlucoseRecordDetailsBinding((LinearLayout) rootView, etValue, tvLeftUnit, tvRightUnit, stvBgStatus, timeSelector, clCheckResult, tvSave, bannerAd);
    }
    // Reached only through a break, with id still holding the failing ID. For example, et_value
    // present but tv_left_unit absent leaves R.id.tv_left_unit here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
