/*
 * Collects the views of the activity_heart_rate_record_details layout under a LinearLayout root: a
 * bpm text view, an OptionPickerView, a TimeSelectorView, a save text view and a FrameLayout
 * banner slot. Inflation always passes through bind, which looks up the five children in a fixed
 * order and constructs the holder only if all are present; otherwise it throws, naming the first
 * absent id. Callers then read the public final fields, which never change after construction.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.widget.OptionPickerView;
import com.bp.healthtracker.ui.widget.TimeSelectorView;

public final class ActivityHeartRateRecordDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView bpmText;

  @NonNull
  public final OptionPickerView posturePicker;

  @NonNull
  public final TimeSelectorView viewAddTime;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final FrameLayout bannerAd;

  private ActivityHeartRateRecordDetailsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView bpmText, @NonNull OptionPickerView posturePicker, @NonNull TimeSelectorView viewAddTime, @NonNull AppCompatTextView tvSave, @NonNull FrameLayout bannerAd) {
    this.rootView = rootView;
    this.bpmText = bpmText;
    this.posturePicker = posturePicker;
    this.viewAddTime = viewAddTime;
    this.tvSave = tvSave;
    this.bannerAd = bannerAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_heart_rate_record_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateRecordDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below, with
    // id still holding the id that failed, so the throw is not repeated after every check.
    missingId: {
      id = R.id.bpm_text;
      AppCompatTextView bpmText = ViewBindings.findChildViewById(rootView, id);
      if (bpmText == null) {
        break missingId;
      }

      id = R.id.posture_picker;
      // The view with this id must be an OptionPickerView or a subclass; any other class makes the
      // assignment throw ClassCastException.
      OptionPickerView posturePicker = ViewBindings.findChildViewById(rootView, id);
      if (posturePicker == null) {
        break missingId;
      }

      id = R.id.view_add_time;
      TimeSelectorView viewAddTime = ViewBindings.findChildViewById(rootView, id);
      if (viewAddTime == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      return new ActivityHeartRateRecordDetailsBinding((LinearLayout) rootView, bpmText, posturePicker, viewAddTime, tvSave, bannerAd);
    }
    // If bpm_text is found but posture_picker is not, control arrives here with id equal to
    // R.id.posture_picker, and the three later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
