/*
 * Binds the views of activity_gender_select_ver to typed fields: a RelativeLayout banner
 * container, a plain indicator view, four background images, a scroll view, three text views and
 * an included placeholder layout. inflate creates the view tree and passes its root to bind, which
 * finds the eleven children in declaration order. The placeholder is converted into its own
 * binding once found. The constructor is private, so an instance exists only after every lookup
 * has succeeded, and the first missing id stops bind with an exception naming it.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class ActivityGenderSelectVerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RelativeLayout here, so code that uses this field relies on that type; changing the layout's
   * element type breaks the lookup's typed assignment.
   */
  @NonNull
  public final RelativeLayout bannerAd;

  /**
   * Plain View; bind checks only that it exists.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final AppCompatImageView ivAgeBg;

  @NonNull
  public final AppCompatImageView ivFemaleBg;

  @NonNull
  public final AppCompatImageView ivMaleBg;

  @NonNull
  public final AppCompatImageView ivOtherBg;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvSkip;

  /**
   * Nested binding for the included placeholder layout, found under view_ad.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding viewAd;

  /**
   * Private, so all eleven views come from one bind call on one root.
   */
  private ActivityGenderSelectVerBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout bannerAd, @NonNull View indicator, @NonNull AppCompatImageView ivAgeBg, @NonNull AppCompatImageView ivFemaleBg, @NonNull AppCompatImageView ivMaleBg, @NonNull AppCompatImageView ivOtherBg, @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvAge, @NonNull AppCompatTextView tvOk, @NonNull AppCompatTextView tvSkip, @NonNull LayoutNative1PlaceholderBinding viewAd) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.indicator = indicator;
    this.ivAgeBg = ivAgeBg;
    this.ivFemaleBg = ivFemaleBg;
    this.ivMaleBg = ivMaleBg;
    this.ivOtherBg = ivOtherBg;
    this.scrollView = scrollView;
    this.tvAge = tvAge;
    this.tvOk = tvOk;
    this.tvSkip = tvSkip;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenderSelectVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenderSelectVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false lets a non-null parent provide layout params while the inflated root, not the
    // parent, goes on to bind; the addView below requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_gender_select_ver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenderSelectVerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from banner_ad down to view_ad, and id is reassigned before each one. For
    // example, if iv_male_bg is missing, five lookups have succeeded, the break leaves id at
    // R.id.iv_male_bg, and iv_other_bg onward are never searched.
    missingId: {
      id = R.id.banner_ad;
      RelativeLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_age_bg;
      AppCompatImageView ivAgeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAgeBg == null) {
        break missingId;
      }

      id = R.id.iv_female_bg;
      AppCompatImageView ivFemaleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleBg == null) {
        break missingId;
      }

      id = R.id.iv_male_bg;
      AppCompatImageView ivMaleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMaleBg == null) {
        break missingId;
      }

      id = R.id.iv_other_bg;
      AppCompatImageView ivOtherBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherBg == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_age;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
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

      id = R.id.view_ad;
      View viewAdView = ViewBindings.findChildViewById(rootView, id);
      if (viewAdView == null) {
        break missingId;
      }
      // view_ad is looked up last, so the nested bind runs only after all ten other views were
      // found, and its own missing-view exception can arise only then.
      LayoutNative1PlaceholderBinding viewAd = LayoutNative1PlaceholderBinding.bind(viewAdView);

      // The layout root must be a ConstraintLayout for this cast.
      return new ActivityGenderSelectVerBinding((ConstraintLayout) rootView, bannerAd, indicator, ivAgeBg, ivFemaleBg, ivMaleBg, ivOtherBg, scrollView, tvAge, tvOk, tvSkip, viewAd);
    }
    // Reached only through a break; getResourceName gives the readable name of the first missing
    // id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
