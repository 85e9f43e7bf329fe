/*
 * Gives typed access to the sugar unit selection screen. It holds an indicator view, tvMm and tvMg
 * text views with ivMm and ivMg icons, two title and value text pairs, tvNext, and two nested
 * bindings for the ad_container and view_ad views. inflate inflates activity_sugar_unit_select and
 * calls bind. bind does ten plain lookups, then finds the two nested views and passes each to its
 * binding class's bind. The first null lookup throws a NullPointerException naming that id.
 * Otherwise the root, cast to ConstraintLayout, goes with the found views to the private
 * constructor.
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

public final class ActivitySugarUnitSelectBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class placed under that id satisfies the lookup.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final AppCompatTextView tvMm;

  @NonNull
  public final AppCompatTextView tvMg;

  @NonNull
  public final AppCompatImageView ivMm;

  @NonNull
  public final AppCompatImageView ivMg;

  @NonNull
  public final AppCompatTextView unitOneTitle;

  @NonNull
  public final AppCompatTextView unitOneValue;

  @NonNull
  public final AppCompatTextView unitTwoTitle;

  @NonNull
  public final AppCompatTextView unitTwoValue;

  @NonNull
  public final AppCompatTextView tvNext;

  /**
   * A binding object for the view found under ad_container, not a view. Its contents are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutSugarUnitAdBinding adContainer;

  /**
   * A binding object built from the view found under view_ad.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding viewAd;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivitySugarUnitSelectBinding(@NonNull ConstraintLayout rootView, @NonNull View indicator, @NonNull AppCompatTextView tvMm, @NonNull AppCompatTextView tvMg, @NonNull AppCompatImageView ivMm, @NonNull AppCompatImageView ivMg, @NonNull AppCompatTextView unitOneTitle, @NonNull AppCompatTextView unitOneValue, @NonNull AppCompatTextView unitTwoTitle, @NonNull AppCompatTextView unitTwoValue, @NonNull AppCompatTextView tvNext, @NonNull LayoutSugarUnitAdBinding adContainer, @NonNull LayoutNative1PlaceholderBinding viewAd) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvMm = tvMm;
    this.tvMg = tvMg;
    this.ivMm = ivMm;
    this.ivMg = ivMg;
    this.unitOneTitle = unitOneTitle;
    this.unitOneValue = unitOneValue;
    this.unitTwoTitle = unitTwoTitle;
    this.unitTwoValue = unitTwoValue;
    this.tvNext = tvNext;
    this.adContainer = adContainer;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySugarUnitSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySugarUnitSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. With attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_sugar_unit_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySugarUnitSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view.
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_mm;
      AppCompatTextView tvMm = ViewBindings.findChildViewById(rootView, id);
      if (tvMm == null) {
        break missingId;
      }

      id = R.id.tv_mg;
      AppCompatTextView tvMg = ViewBindings.findChildViewById(rootView, id);
      if (tvMg == null) {
        break missingId;
      }

      id = R.id.iv_mm;
      AppCompatImageView ivMm = ViewBindings.findChildViewById(rootView, id);
      if (ivMm == null) {
        break missingId;
      }

      id = R.id.iv_mg;
      AppCompatImageView ivMg = ViewBindings.findChildViewById(rootView, id);
      if (ivMg == null) {
        break missingId;
      }

      id = R.id.unit_one_title;
      AppCompatTextView unitOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (unitOneTitle == null) {
        break missingId;
      }

      id = R.id.unit_one_value;
      AppCompatTextView unitOneValue = ViewBindings.findChildViewById(rootView, id);
      if (unitOneValue == null) {
        break missingId;
      }

      id = R.id.unit_two_title;
      AppCompatTextView unitTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (unitTwoTitle == null) {
        break missingId;
      }

      id = R.id.unit_two_value;
      AppCompatTextView unitTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (unitTwoValue == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.ad_container;
      View adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }
      // Reached only when ad_container exists. If this nested bind throws, the exception passes
      // straight out of this method instead of reaching the message below.
      LayoutSugarUnitAdBinding adContainer = LayoutSugarUnitAdBinding.bind(adContainerView);

      id = R.id.view_ad;
      View viewAdView = ViewBindings.findChildViewById(rootView, id);
      if (viewAdView == null) {
        break missingId;
      }
      // The same pattern as adContainer, for the view found under view_ad.
      LayoutNative1PlaceholderBinding viewAd = LayoutNative1PlaceholderBinding.bind(viewAdView);

      // Requires a ConstraintLayout root, else a ClassCastException is thrown.
      return new ActivitySugarUnitSelectBinding((ConstraintLayout) rootView, indicator, tvMm, tvMg, ivMm, ivMg, unitOneTitle, unitOneValue, unitTwoTitle, unitTwoValue, tvNext, adContainer, viewAd);
    }
    // For example, if view_ad is absent, eleven lookups succeed first, including the ad_container
    // nested bind, and id equals R.id.view_ad. The message then ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
