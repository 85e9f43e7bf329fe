/*
 * Binds the activity_splash layout to typed references: image views, text views, a
 * ContentLoadingProgressBar, a nested ConstraintLayout, a ConstraintLayout Group and three
 * included item layouts. inflate builds the tree and always calls bind. bind resolves each
 * required id below the root, wraps each include in its own binding class as soon as its root is
 * found, and passes the kept references to the constructor. Construction succeeds only when every
 * id resolves. Otherwise bind throws a NullPointerException naming the first missing id in its
 * alphabetical lookup order.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flMeasure;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility and elevation to the
   * views it references, so toggling it changes several views at once.
   */
  @NonNull
  public final Group groupMeasure;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivWeather;

  @NonNull
  public final TextView lastMeasure;

  /**
   * ContentLoadingProgressBar can delay its show and hide calls to avoid brief flashes, so its
   * visibility may not change at the moment either call is made.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingPro;

  /**
   * A second ConstraintLayout nested below rootView; it is a different view from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout splashContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvTemperature;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvWeather;

  /**
   * This field and the next two hold bindings of included layouts, not Views; each one's getRoot
   * gives the view found under its include id, and its fields give the views inside.
   */
  @NonNull
  public final ItemHeartRateRecordSplashBinding viewHeart;

  @NonNull
  public final ItemPressureSplashBinding viewPressure;

  @NonNull
  public final ItemBloodGlucoseRecordSplashBinding viewSugar;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout flMeasure,
      @NonNull Group groupMeasure, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivWeather, @NonNull TextView lastMeasure,
      @NonNull ContentLoadingProgressBar loadingPro, @NonNull ConstraintLayout splashContent,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvTemperature,
      @NonNull AppCompatTextView tvUnit, @NonNull AppCompatTextView tvWeather,
      @NonNull ItemHeartRateRecordSplashBinding viewHeart,
      @NonNull ItemPressureSplashBinding viewPressure,
      @NonNull ItemBloodGlucoseRecordSplashBinding viewSugar) {
    this.rootView = rootView;
    this.flMeasure = flMeasure;
    this.groupMeasure = groupMeasure;
    this.ivBg = ivBg;
    this.ivWeather = ivWeather;
    this.lastMeasure = lastMeasure;
    this.loadingPro = loadingPro;
    this.splashContent = splashContent;
    this.tvDate = tvDate;
    this.tvTemperature = tvTemperature;
    this.tvUnit = tvUnit;
    this.tvWeather = tvWeather;
    this.viewHeart = viewHeart;
    this.viewPressure = viewPressure;
    this.viewSugar = viewSugar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no container LayoutParams for the root, and the tree is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attachment stays under this method's control; a
    // true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it still names the failing view.
    // The order is alphabetical, so if both tv_date and view_sugar were missing, only tv_date
    // would be reported.
    missingId: {
      id = R.id.fl_measure;
      LinearLayout flMeasure = ViewBindings.findChildViewById(rootView, id);
      if (flMeasure == null) {
        break missingId;
      }

      id = R.id.group_measure;
      Group groupMeasure = ViewBindings.findChildViewById(rootView, id);
      if (groupMeasure == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // This view is required but is not kept as a field; if it is absent, binding still aborts
      // with its id.
      id = R.id.iv_logo_splash;
      ShapeableImageView ivLogoSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSplash == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      AppCompatImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.last_measure;
      TextView lastMeasure = ViewBindings.findChildViewById(rootView, id);
      if (lastMeasure == null) {
        break missingId;
      }

      id = R.id.loadingPro;
      ContentLoadingProgressBar loadingPro = ViewBindings.findChildViewById(rootView, id);
      if (loadingPro == null) {
        break missingId;
      }

      id = R.id.splash_content;
      ConstraintLayout splashContent = ViewBindings.findChildViewById(rootView, id);
      if (splashContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      AppCompatTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      AppCompatTextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // For an include, the view found is the included layout's root.
      // ItemHeartRateRecordSplashBinding.bind then checks that layout's own ids, so a failure
      // inside it is thrown from there, not from this method.
      id = R.id.view_heart;
      View viewHeart = ViewBindings.findChildViewById(rootView, id);
      if (viewHeart == null) {
        break missingId;
      }
      ItemHeartRateRecordSplashBinding binding_viewHeart = ItemHeartRateRecordSplashBinding.bind(viewHeart);

      id = R.id.view_pressure;
      View viewPressure = ViewBindings.findChildViewById(rootView, id);
      if (viewPressure == null) {
        break missingId;
      }
      ItemPressureSplashBinding binding_viewPressure = ItemPressureSplashBinding.bind(viewPressure);

      id = R.id.view_sugar;
      View viewSugar = ViewBindings.findChildViewById(rootView, id);
      if (viewSugar == null) {
        break missingId;
      }
      ItemBloodGlucoseRecordSplashBinding binding_viewSugar = ItemBloodGlucoseRecordSplashBinding.bind(viewSugar);

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, flMeasure, groupMeasure, ivBg,
          ivWeather, lastMeasure, loadingPro, splashContent, tvDate, tvTemperature, tvUnit,
          tvWeather, binding_viewHeart, binding_viewPressure, binding_viewSugar);
    }
    // The message names the id in package:type/entry form, for example
    // com.bp.healthtracker:id/view_heart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
