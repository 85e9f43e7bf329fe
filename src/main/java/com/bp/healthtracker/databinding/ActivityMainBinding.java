/*
 * Binds the activity_main layout, exposing ten required children of its ConstraintLayout root.
 * These are a RelativeLayout banner slot, a MagicIndicator bar, a FloatingActionButton, a
 * background image, a MeasureAddView, a ViewPager2 container and four plain View fields. Both
 * inflate overloads end in bind, which checks the children in field order and builds the holder
 * only when every one is found; the first absent id is named in a NullPointerException. The
 * private constructor sets the final fields once, so each holder keeps referring to the views it
 * was built from.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.view.MeasureAddView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerAd;

  @NonNull
  public final MagicIndicator bottomBar;

  /**
   * Declared as a plain View, so a widget of any class with this id satisfies the lookup; only its
   * presence is enforced.
   */
  @NonNull
  public final View bottomBarBg;

  @NonNull
  public final FloatingActionButton ivAdd;

  @NonNull
  public final AppCompatImageView ivMainBg;

  @NonNull
  public final MeasureAddView measureAddView;

  /**
   * A ViewPager2 shows its pages through an adapter that the caller must set; the binding only
   * provides the reference.
   */
  @NonNull
  public final ViewPager2 navHostContainer;

  @NonNull
  public final View nonVipView;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final View topView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout bannerAd,
      @NonNull MagicIndicator bottomBar, @NonNull View bottomBarBg,
      @NonNull FloatingActionButton ivAdd, @NonNull AppCompatImageView ivMainBg,
      @NonNull MeasureAddView measureAddView, @NonNull ViewPager2 navHostContainer,
      @NonNull View nonVipView, @NonNull View tabIndicator, @NonNull View topView) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.bottomBar = bottomBar;
    this.bottomBarBg = bottomBarBg;
    this.ivAdd = ivAdd;
    this.ivMainBg = ivMainBg;
    this.measureAddView = measureAddView;
    this.navHostContainer = navHostContainer;
    this.nonVipView = nonVipView;
    this.tabIndicator = tabIndicator;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null; a null parent makes this call throw
      // NullPointerException before bind runs, so no holder is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_ad;
      RelativeLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      // The view with this id must be a MagicIndicator or a subclass; otherwise the implicit cast
      // on assignment throws ClassCastException.
      MagicIndicator bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar_bg;
      View bottomBarBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBg == null) {
        break missingId;
      }

      id = R.id.iv_add;
      FloatingActionButton ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_main_bg;
      AppCompatImageView ivMainBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBg == null) {
        break missingId;
      }

      id = R.id.measure_add_view;
      MeasureAddView measureAddView = ViewBindings.findChildViewById(rootView, id);
      if (measureAddView == null) {
        break missingId;
      }

      id = R.id.nav_host_container;
      ViewPager2 navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      id = R.id.non_vip_view;
      View nonVipView = ViewBindings.findChildViewById(rootView, id);
      if (nonVipView == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // All ten lookups have passed by this point, so the eleven constructor arguments, including
      // the cast root, are non-null.
      return new ActivityMainBinding((ConstraintLayout) rootView, bannerAd, bottomBar, bottomBarBg,
          ivAdd, ivMainBg, measureAddView, navHostContainer, nonVipView, tabIndicator, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
