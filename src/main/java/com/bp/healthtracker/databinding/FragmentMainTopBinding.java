/*
 * Binds the fragment_main_top layout, fetching five named children into final fields: an
 * ImageSpringButton, two image views and two text views. Both inflate overloads build the view
 * tree and pass it to bind. bind looks the children up in a fixed order and either constructs the
 * binding or throws, naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.project.baseres.widget.ImageSpringButton;

/**
 * Holds references that bind resolves once and that never change afterwards, so callers read the
 * fields instead of calling findViewById.
 */
public final class FragmentMainTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageSpringButton ivSubscribe;

  @NonNull
  public final AppCompatImageView ivWeather;

  @NonNull
  public final AppCompatImageView ivWeatherBg;

  @NonNull
  public final AppCompatTextView tvTemp;

  @NonNull
  public final AppCompatTextView tvUnit;

  public FragmentMainTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageSpringButton ivSubscribe, @NonNull AppCompatImageView ivWeather,
      @NonNull AppCompatImageView ivWeatherBg, @NonNull AppCompatTextView tvTemp,
      @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.ivSubscribe = ivSubscribe;
    this.ivWeather = ivWeather;
    this.ivWeatherBg = ivWeatherBg;
    this.tvTemp = tvTemp;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_top, parent, false);
    // The layout was inflated detached so that root is the layout's own root, not parent.
    // Attaching is done here instead, and a null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The field named ivSubscribe holds the view whose ID is iv_subscribe.
      id = R.id.iv_subscribe;
      // The generic result is assigned to ImageSpringButton, so a view with this ID but of another
      // type fails with ClassCastException rather than reaching the null check.
      ImageSpringButton ivSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      AppCompatImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.iv_weather_bg;
      AppCompatImageView ivWeatherBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherBg == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      AppCompatTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new FragmentMainTopBinding((ConstraintLayout) rootView, ivSubscribe, ivWeather,
          ivWeatherBg, tvTemp, tvUnit);
    }
    // getResourceName gives the full package:type/entry name. A missing tv_temp is therefore
    // reported as something like ...:id/tv_temp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
