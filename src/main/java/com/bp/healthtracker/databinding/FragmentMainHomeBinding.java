package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.view.MainTopView;
import com.bp.healthtracker.ui.widget.BounceScrollView;
import com.project.baseres.widget.BoldTextView;

/**
 * Typed handles to the views of fragment_main_home; included layouts are exposed as their own
 * bindings.
 */
public final class FragmentMainHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MainTopView layoutMainTop;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final BoldTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDate2;

  @NonNull
  public final LayoutNative1BtnPlaceholderBinding viewAd;

  @NonNull
  public final ItemHomeTorviMexBinding viewTorviMex;

  @NonNull
  public final ItemHomeHeartBinding viewHeart;

  @NonNull
  public final LayoutMainPressureBinding viewPressure;

  @NonNull
  public final BounceScrollView viewScroll;

  @NonNull
  public final LayoutMainSleepBinding viewSleep;

  @NonNull
  public final LayoutMainStepBinding viewStep;

  @NonNull
  public final ItemHomeSugarBinding viewSugar;

  @NonNull
  public final LayoutTakeRemind2Binding viewTakeRemind;

  @NonNull
  public final LayoutMainWaterBinding viewWater;

  public FragmentMainHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainTopView layoutMainTop, @NonNull RecyclerView rvArticle,
      @NonNull BoldTextView tvDate, @NonNull AppCompatTextView tvDate2,
      @NonNull BoldTextView tvScienceTitle, @NonNull LayoutNative1BtnPlaceholderBinding viewAd,
      @NonNull ItemHomeTorviMexBinding viewTorviMex, @NonNull ItemHomeHeartBinding viewHeart,
      @NonNull LayoutMainPressureBinding viewPressure, @NonNull BounceScrollView viewScroll,
      @NonNull LayoutMainSleepBinding viewSleep, @NonNull LayoutMainStepBinding viewStep,
      @NonNull ItemHomeSugarBinding viewSugar, @NonNull LayoutTakeRemind2Binding viewTakeRemind,
      @NonNull LayoutMainWaterBinding viewWater) {
    // The constructor does no checking, and NonNull is not enforced at runtime, so only bind
    // guarantees non-null fields.
    this.rootView = rootView;
    this.layoutMainTop = layoutMainTop;
    this.rvArticle = rvArticle;
    this.tvDate = tvDate;
    this.tvDate2 = tvDate2;
    this.viewAd = viewAd;
    this.viewTorviMex = viewTorviMex;
    this.viewHeart = viewHeart;
    this.viewPressure = viewPressure;
    this.viewScroll = viewScroll;
    this.viewSleep = viewSleep;
    this.viewStep = viewStep;
    this.viewSugar = viewSugar;
    this.viewTakeRemind = viewTakeRemind;
    this.viewWater = viewWater;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to apply to and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent. Adding it by
    // hand keeps that root for bind.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in alphabetical ID order. When several views are missing, the first in that
    // order is the one reported.
    missingId: {
      id = R.id.layout_main_top;
      MainTopView layoutMainTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainTop == null) {
        break missingId;
      }

      id = R.id.rv_article;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      BoldTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDate2;
      AppCompatTextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      // tv_hint and tv_science_title are required as well; a layout lacking either fails bind.
      id = R.id.tv_hint;
      BoldTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_science_title;
      BoldTextView tvScienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScienceTitle == null) {
        break missingId;
      }

      id = R.id.view_ad;
      // Included layouts are found as plain View and wrapped in their own binding.
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      LayoutNative1BtnPlaceholderBinding binding_viewAd = LayoutNative1BtnPlaceholderBinding.bind(viewAd);

      id = R.id.view_ai_doctor;
      View viewTorviMex = ViewBindings.findChildViewById(rootView, id);
      if (viewTorviMex == null) {
        break missingId;
      }
      ItemHomeTorviMexBinding binding_viewTorviMex = ItemHomeTorviMexBinding.bind(viewTorviMex);

      id = R.id.view_heart;
      View viewHeart = ViewBindings.findChildViewById(rootView, id);
      if (viewHeart == null) {
        break missingId;
      }
      ItemHomeHeartBinding binding_viewHeart = ItemHomeHeartBinding.bind(viewHeart);

      id = R.id.view_pressure;
      View viewPressure = ViewBindings.findChildViewById(rootView, id);
      if (viewPressure == null) {
        break missingId;
      }
      LayoutMainPressureBinding binding_viewPressure = LayoutMainPressureBinding.bind(viewPressure);

      id = R.id.view_scroll;
      // The scroll container must be a BounceScrollView here.
      BounceScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      id = R.id.view_sleep;
      View viewSleep = ViewBindings.findChildViewById(rootView, id);
      if (viewSleep == null) {
        break missingId;
      }
      LayoutMainSleepBinding binding_viewSleep = LayoutMainSleepBinding.bind(viewSleep);

      id = R.id.view_step;
      View viewStep = ViewBindings.findChildViewById(rootView, id);
      if (viewStep == null) {
        break missingId;
      }
      LayoutMainStepBinding binding_viewStep = LayoutMainStepBinding.bind(viewStep);

      id = R.id.view_sugar;
      View viewSugar = ViewBindings.findChildViewById(rootView, id);
      if (viewSugar == null) {
        break missingId;
      }
      ItemHomeSugarBinding binding_viewSugar = ItemHomeSugarBinding.bind(viewSugar);

      id = R.id.view_take_remind;
      View viewTakeRemind = ViewBindings.findChildViewById(rootView, id);
      if (viewTakeRemind == null) {
        break missingId;
      }
      LayoutTakeRemind2Binding binding_viewTakeRemind = LayoutTakeRemind2Binding.bind(viewTakeRemind);

      id = R.id.view_water;
      View viewWater = ViewBindings.findChildViewById(rootView, id);
      if (viewWater == null) {
        break missingId;
      }
      LayoutMainWaterBinding binding_viewWater = LayoutMainWaterBinding.bind(viewWater);

      // Several neighbouring parameters share a type, such as tvDate and tvScienceTitle, so
      // arguments passed in the wrong order still compile.
      return new FragmentMainHomeBinding((ConstraintLayout) rootView, layoutMainTop, rvArticle,
          tvDate, tvDate2, tvScienceTitle, binding_viewAd, binding_viewTorviMex, binding_viewHeart,
          binding_viewPressure, viewScroll, binding_viewSleep, binding_viewStep, binding_viewSugar,
          binding_viewTakeRemind, binding_viewWater);
    }
    // getResourceName gives the package:id/entry form, so a missing view_water is reported under
    // its full entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
