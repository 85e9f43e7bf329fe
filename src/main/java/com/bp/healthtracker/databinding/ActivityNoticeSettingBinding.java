/*
 * Inflates or binds the layout named in the class comment and exposes its root and nine required
 * views as public fields: four AppCompatImageViews, four CheckItemViews and a FrameLayout. inflate
 * delegates to bind, which finds the views in a fixed order, pressure ids first, then sugar, heart
 * and ad_container, and stops at the first one missing. The id of that view is kept in a local and
 * turned into a resource name for the NullPointerException message. The fields are final, so a
 * binding always points at the views found when it was built.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.view.CheckItemView;

/**
 * Typed view holder for R.layout.activity_notice_setting: the edit buttons and switch rows of the reminder settings screen.
 */
public final class ActivityNoticeSettingBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, so callers can use either.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPressureEdit;

  /**
   * Each CheckItemView field needs a view of that class or a subclass at its id, since the generic
   * lookup casts the result on assignment.
   */
  @NonNull
  public final CheckItemView viewPressure;

  @NonNull
  public final CheckItemView viewPressureTake;

  @NonNull
  public final AppCompatImageView ivPressureLine2;

  @NonNull
  public final AppCompatImageView ivSugarEdit;

  @NonNull
  public final CheckItemView viewSugar;

  @NonNull
  public final AppCompatImageView ivHeartEdit;

  @NonNull
  public final CheckItemView viewHeart;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Public, so code may build an instance directly from views it already has; only bind checks
   * them for null first.
   */
  public ActivityNoticeSettingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivPressureEdit, @NonNull CheckItemView viewPressure, @NonNull CheckItemView viewPressureTake, @NonNull AppCompatImageView ivPressureLine2, @NonNull AppCompatImageView ivSugarEdit, @NonNull CheckItemView viewSugar, @NonNull AppCompatImageView ivHeartEdit, @NonNull CheckItemView viewHeart, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.ivPressureEdit = ivPressureEdit;
    this.viewPressure = viewPressure;
    this.viewPressureTake = viewPressureTake;
    this.ivPressureLine2 = ivPressureLine2;
    this.ivSugarEdit = ivSugarEdit;
    this.viewSugar = viewSugar;
    this.ivHeartEdit = ivHeartEdit;
    this.viewHeart = viewHeart;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the root is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups stop at the first failure, so if iv_pressure_edit and view_heart are both missing,
      // only iv_pressure_edit appears in the message.
      id = R.id.iv_pressure_edit;
      AppCompatImageView ivPressureEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivPressureEdit == null) {
        break missingId;
      }

      id = R.id.view_pressure;
      CheckItemView viewPressure = ViewBindings.findChildViewById(rootView, id);
      if (viewPressure == null) {
        break missingId;
      }

      id = R.id.view_pressure_take;
      CheckItemView viewPressureTake = ViewBindings.findChildViewById(rootView, id);
      if (viewPressureTake == null) {
        break missingId;
      }

      id = R.id.iv_pressure_line2;
      AppCompatImageView ivPressureLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPressureLine2 == null) {
        break missingId;
      }

      id = R.id.iv_sugar_edit;
      AppCompatImageView ivSugarEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivSugarEdit == null) {
        break missingId;
      }

      id = R.id.view_sugar;
      CheckItemView viewSugar = ViewBindings.findChildViewById(rootView, id);
      if (viewSugar == null) {
        break missingId;
      }

      id = R.id.iv_heart_edit;
      AppCompatImageView ivHeartEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartEdit == null) {
        break missingId;
      }

      id = R.id.view_heart;
      CheckItemView viewHeart = ViewBindings.findChildViewById(rootView, id);
      if (viewHeart == null) {
        break missingId;
      }

      // This is the last lookup; if only ad_container is missing, id still holds R.id.ad_container
      // when the break jumps to the error path.
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The root cast runs after all nine lookups, so a wrong root type surfaces as
      // ClassCastException only once every child has been found.
      return new ActivityNoticeSettingBinding((ConstraintLayout) rootView, ivPressureEdit, viewPressure, viewPressureTake, ivPressureLine2, ivSugarEdit, viewSugar, ivHeartEdit, viewHeart, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
