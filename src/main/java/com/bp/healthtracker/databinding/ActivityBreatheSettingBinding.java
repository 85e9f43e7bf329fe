/*
 * Maps R.layout.activity_breathe_setting onto twelve public fields. These are the ConstraintLayout
 * root, a back image, two text and image pairs, and three LinearLayout rows, each with its own
 * AppCompatCheckBox. Callers inflate through either overload or call bind on an existing tree.
 * bind checks the eleven child IDs in field order and throws on the first missing one, so an
 * instance from bind never has a null field. The constructor is public, so an instance built
 * directly skips those checks.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class ActivityBreatheSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * tvBalance and ivBalance, like tvFse and ivFse, are separate views found under their own IDs;
   * nothing in this class ties one member of a pair to the other.
   */
  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatImageView ivBalance;

  @NonNull
  public final AppCompatTextView tvFse;

  @NonNull
  public final AppCompatImageView ivFse;

  /**
   * switchSound is the LinearLayout row, and checkSoundAlerts is a check box looked up separately.
   * This class keeps no link between a row and its box.
   */
  @NonNull
  public final LinearLayout switchSound;

  @NonNull
  public final AppCompatCheckBox checkSoundAlerts;

  @NonNull
  public final LinearLayout switchVibration;

  @NonNull
  public final AppCompatCheckBox checkVibrationAlerts;

  @NonNull
  public final LinearLayout switchScreen;

  @NonNull
  public final AppCompatCheckBox checkScreenAlerts;

  /**
   * Twelve parameters in lookup order. The three LinearLayout and three AppCompatCheckBox
   * parameters alternate, so a misordered call that swaps same-typed views still compiles.
   */
  public ActivityBreatheSettingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvBalance, @NonNull AppCompatImageView ivBalance, @NonNull AppCompatTextView tvFse, @NonNull AppCompatImageView ivFse, @NonNull LinearLayout switchSound, @NonNull AppCompatCheckBox checkSoundAlerts, @NonNull LinearLayout switchVibration, @NonNull AppCompatCheckBox checkVibrationAlerts, @NonNull LinearLayout switchScreen, @NonNull AppCompatCheckBox checkScreenAlerts) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvBalance = tvBalance;
    this.ivBalance = ivBalance;
    this.tvFse = tvFse;
    this.ivFse = ivFse;
    this.switchSound = switchSound;
    this.checkSoundAlerts = checkSoundAlerts;
    this.switchVibration = switchVibration;
    this.checkVibrationAlerts = checkVibrationAlerts;
    this.switchScreen = switchScreen;
    this.checkScreenAlerts = checkScreenAlerts;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreatheSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached, and the root's layout params
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_breathe_setting, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; addView appends the root after parent's
      // existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // First of eleven lookups; if iv_back is absent, none of the later IDs are checked.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      AppCompatImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.tv_fse;
      AppCompatTextView tvFse = ViewBindings.findChildViewById(rootView, id);
      if (tvFse == null) {
        break missingId;
      }

      id = R.id.iv_fse;
      AppCompatImageView ivFse = ViewBindings.findChildViewById(rootView, id);
      if (ivFse == null) {
        break missingId;
      }

      // The rows and their check boxes are looked up alternately: switch_sound,
      // check_sound_alerts, switch_vibration, check_vibration_alerts, switch_screen,
      // check_screen_alerts.
      id = R.id.switch_sound;
      LinearLayout switchSound = ViewBindings.findChildViewById(rootView, id);
      if (switchSound == null) {
        break missingId;
      }

      id = R.id.check_sound_alerts;
      AppCompatCheckBox checkSoundAlerts = ViewBindings.findChildViewById(rootView, id);
      if (checkSoundAlerts == null) {
        break missingId;
      }

      id = R.id.switch_vibration;
      LinearLayout switchVibration = ViewBindings.findChildViewById(rootView, id);
      if (switchVibration == null) {
        break missingId;
      }

      id = R.id.check_vibration_alerts;
      AppCompatCheckBox checkVibrationAlerts = ViewBindings.findChildViewById(rootView, id);
      if (checkVibrationAlerts == null) {
        break missingId;
      }

      id = R.id.switch_screen;
      LinearLayout switchScreen = ViewBindings.findChildViewById(rootView, id);
      if (switchScreen == null) {
        break missingId;
      }

      id = R.id.check_screen_alerts;
      AppCompatCheckBox checkScreenAlerts = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenAlerts == null) {
        break missingId;
      }

      // Every local is non-null by now. The cast lets getRoot return ConstraintLayout and throws
      // ClassCastException for a root of any other class.
      return new ActivityBreatheSettingBinding((ConstraintLayout) rootView, ivBack, tvBalance, ivBalance, tvFse, ivFse, switchSound, checkSoundAlerts, switchVibration, checkVibrationAlerts, switchScreen, checkScreenAlerts);
    }
    // id names the first failed lookup. For example, if check_vibration_alerts is missing after
    // the first eight lookups succeed, the message ends in id/check_vibration_alerts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
