/*
 * Gives typed access to the sleep setting screen's views: start and end rows, their time labels,
 * and two alarm-time labels. inflate inflates activity_sleep_setting and passes the root to bind.
 * bind looks up the six child views in order and throws a NullPointerException naming the first
 * absent id. Both the constructor and rootView are public, so instances can also be built straight
 * from views the caller already holds, and that path runs no id checks.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class ActivitySleepSettingBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, so both give the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvSleepAlarmTime;

  @NonNull
  public final AppCompatTextView tvWakeAlarmTime;

  public ActivitySleepSettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlStartTime, @NonNull AppCompatTextView tvStartTime, @NonNull RelativeLayout rlEndTime, @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvSleepAlarmTime, @NonNull AppCompatTextView tvWakeAlarmTime) {
    this.rootView = rootView;
    this.rlStartTime = rlStartTime;
    this.tvStartTime = tvStartTime;
    this.rlEndTime = rlEndTime;
    this.tvEndTime = tvEndTime;
    this.tvSleepAlarmTime = tvSleepAlarmTime;
    this.tvWakeAlarmTime = tvWakeAlarmTime;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout root rather than parent.
    // Attaching, when asked for, happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sleep_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a null breaks out to the throw with id naming that
    // view.
    missingId: {
      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_sleep_alarm_time;
      AppCompatTextView tvSleepAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv_wake_alarm_time;
      AppCompatTextView tvWakeAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeAlarmTime == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout. Any other root type throws a ClassCastException.
      return new ActivitySleepSettingBinding((LinearLayout) rootView, rlStartTime, tvStartTime, rlEndTime, tvEndTime, tvSleepAlarmTime, tvWakeAlarmTime);
    }
    // For example, if rl_end_time is absent, rl_start_time and tv_start_time are found first and
    // id equals R.id.rl_end_time. The message then ends with that id's resource name, such as
    // package:id/rl_end_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
