/*
 * Binds an activity_water layout, rooted in a ConstraintLayout, to ten directly found views and
 * three nested bindings for included layouts. bind resolves the ids in field order. For each
 * include it finds that include's root view and passes it to the matching layout's own bind, so
 * the result reaches children of the included layouts too. A missing id stops the sequence and
 * throws; no partly filled binding is returned.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class ActivityWaterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivToolbarBack;

  @NonNull
  public final AppCompatTextView rlBack;

  @NonNull
  public final AppCompatImageView ivSet;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * Typed as a plain View, so callers must cast it to use anything specific to the view under
   * lv_water_ball.
   */
  @NonNull
  public final View lvWaterBall;

  @NonNull
  public final AppCompatTextView tvWater;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvDrinking;

  /**
   * A nested binding built by LayoutWaterReminderBinding.bind from the view found under
   * water_reminder_view.
   */
  @NonNull
  public final LayoutWaterReminderBinding waterReminderView;

  @NonNull
  public final LayoutWaterInsightBinding layoutInsight;

  @NonNull
  public final LayoutWaterAdBinding layoutAd;

  /**
   * Public, so an instance can also be constructed directly, skipping the lookups and null checks
   * in bind.
   */
  public ActivityWaterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivToolbarBack, @NonNull AppCompatTextView rlBack, @NonNull AppCompatImageView ivSet, @NonNull NestedScrollView nsv, @NonNull View lvWaterBall, @NonNull AppCompatTextView tvWater, @NonNull AppCompatTextView tvHint, @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvDrinking, @NonNull LayoutWaterReminderBinding waterReminderView, @NonNull LayoutWaterInsightBinding layoutInsight, @NonNull LayoutWaterAdBinding layoutAd) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.rlBack = rlBack;
    this.ivSet = ivSet;
    this.nsv = nsv;
    this.lvWaterBall = lvWaterBall;
    this.tvWater = tvWater;
    this.tvHint = tvHint;
    this.tvMsg = tvMsg;
    this.tvDrinking = tvDrinking;
    this.waterReminderView = waterReminderView;
    this.layoutInsight = layoutInsight;
    this.layoutAd = layoutAd;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's LayoutParams; attaching
    // is done below.
    View root = inflater.inflate(R.layout.activity_water, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: a failed lookup breaks out with id still naming the view that was not found.
    missingId: {
      id = R.id.iv_toolbar_back;
      AppCompatImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.rl_back;
      AppCompatTextView rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.iv_set;
      AppCompatImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.lv_water_ball;
      View lvWaterBall = ViewBindings.findChildViewById(rootView, id);
      if (lvWaterBall == null) {
        break missingId;
      }

      id = R.id.tv_water;
      AppCompatTextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_drinking;
      AppCompatTextView tvDrinking = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinking == null) {
        break missingId;
      }

      id = R.id.water_reminder_view;
      // The include is found as a plain View first; the null check keeps a null argument away from
      // the nested bind.
      View waterReminderViewView = ViewBindings.findChildViewById(rootView, id);
      if (waterReminderViewView == null) {
        break missingId;
      }
      LayoutWaterReminderBinding binding_waterReminderView = LayoutWaterReminderBinding.bind(waterReminderViewView);

      id = R.id.layout_insight;
      View layoutInsightView = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsightView == null) {
        break missingId;
      }
      // Built only after the reminder binding, so ids are checked strictly in the order the fields
      // are declared.
      LayoutWaterInsightBinding binding_layoutInsight = LayoutWaterInsightBinding.bind(layoutInsightView);

      id = R.id.layout_ad;
      View layoutAdView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdView == null) {
        break missingId;
      }
      LayoutWaterAdBinding binding_layoutAd = LayoutWaterAdBinding.bind(layoutAdView);

      // Thirteen positional arguments, and five of them are AppCompatTextView. Swapping tvHint and
      // tvMsg, for example, would compile but put each view in the other's field.
      return new ActivityWaterBinding((ConstraintLayout) rootView, ivToolbarBack, rlBack, ivSet, nsv, lvWaterBall, tvWater, tvHint, tvMsg, tvDrinking, binding_waterReminderView, binding_layoutInsight, binding_layoutAd);
    }
    // For example, if layout_insight were missing, the reminder binding has already been built but
    // is discarded, and the message names layout_insight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
