/*
 * Binds the gender selection screen's views: an age background image, an included placeholder
 * layout, five text views and a plain selector view, all under a ConstraintLayout root. inflate
 * builds the tree and passes the root to bind, which finds the eight children in declaration
 * order. The placeholder is wrapped in its own binding as soon as it is found. Construction is
 * private, so every instance comes from bind with all views checked against one tree, and a
 * missing view ends bind with an exception naming the first id not found.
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

public final class ActivityGenderSelectBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAgeBg;

  /**
   * Nested binding for the included placeholder layout, built from the view under layout_ad.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding layoutAd;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvFemale;

  @NonNull
  public final AppCompatTextView tvMale;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvSkip;

  /**
   * Typed as plain View, so only the base View API is available without a cast.
   */
  @NonNull
  public final View viewSelector;

  /**
   * Private, so the only way to get an instance is through bind, which finds every argument before
   * calling it.
   */
  private ActivityGenderSelectBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivAgeBg, @NonNull LayoutNative1PlaceholderBinding layoutAd, @NonNull AppCompatTextView tvAge, @NonNull AppCompatTextView tvFemale, @NonNull AppCompatTextView tvMale, @NonNull AppCompatTextView tvOk, @NonNull AppCompatTextView tvSkip, @NonNull View viewSelector) {
    this.rootView = rootView;
    this.ivAgeBg = ivAgeBg;
    this.layoutAd = layoutAd;
    this.tvAge = tvAge;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvOk = tvOk;
    this.tvSkip = tvSkip;
    this.viewSelector = viewSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false so that the root, not the parent, comes back; attaching
    // happens below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_gender_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenderSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup so that a break leaves id on the first missing view. For
    // example, if tv_female is missing, iv_age_bg, layout_ad and tv_age have already been found,
    // id is R.id.tv_female, and tv_male and later ids are skipped.
    missingId: {
      id = R.id.iv_age_bg;
      AppCompatImageView ivAgeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAgeBg == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      View layoutAdView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdView == null) {
        break missingId;
      }
      // The nested bind runs before tv_age is searched, so a view missing inside the placeholder
      // throws from there first.
      LayoutNative1PlaceholderBinding layoutAd = LayoutNative1PlaceholderBinding.bind(layoutAdView);

      id = R.id.tv_age;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_female;
      AppCompatTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      AppCompatTextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view_selector;
      View viewSelector = ViewBindings.findChildViewById(rootView, id);
      if (viewSelector == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ActivityGenderSelectBinding((ConstraintLayout) rootView, ivAgeBg, layoutAd, tvAge, tvFemale, tvMale, tvOk, tvSkip, viewSelector);
    }
    // getResourceName gives the package:type/entry form of the failing id, for example
    // com.bp.healthtracker:id/tv_female.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
