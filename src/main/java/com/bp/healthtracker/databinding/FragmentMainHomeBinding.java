/*
 * Holds typed references to the views of the fragment_main_home layout, whose root is a
 * ConstraintLayout. inflate creates the layout and passes its root to bind. bind looks up each
 * required id in a fixed order and wraps every included section in its own generated binding as
 * soon as that section is found. Those sections are the ad slot, view_ai_doctor, heart, pressure,
 * sleep, step, sugar, reminder and water. bind then passes the views and bindings to the
 * constructor. The first id with no matching view ends bind with a NullPointerException naming
 * that id, and exceptions from the nested bind calls propagate unchanged.
 */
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

public final class FragmentMainHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The top view is stored as its own class, MainTopView, so no cast is needed to reach its
   * methods.
   */
  @NonNull
  public final MainTopView layoutMainTop;

  @NonNull
  public final RecyclerView articleList;

  @NonNull
  public final BoldTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDate2;

  /**
   * Built from the view with id view_ad; several fields do not follow their ids: torviMex comes
   * from view_ai_doctor, articleList from rv_article and layoutMainPressure from view_pressure.
   */
  @NonNull
  public final LayoutNative1BtnPlaceholderBinding adPlaceholder;

  /**
   * Each included section is exposed as a nested binding rather than a View; its root view is
   * reached through that binding's own getRoot.
   */
  @NonNull
  public final ItemHomeTorviMexBinding torviMex;

  @NonNull
  public final ItemHomeHeartBinding heart;

  @NonNull
  public final LayoutMainPressureBinding layoutMainPressure;

  @NonNull
  public final BounceScrollView scroll;

  @NonNull
  public final LayoutMainSleepBinding sleep;

  @NonNull
  public final LayoutMainStepBinding step;

  @NonNull
  public final ItemHomeSugarBinding sugar;

  @NonNull
  public final LayoutTakeRemind2Binding takeRemind;

  @NonNull
  public final LayoutMainWaterBinding water;

  /**
   * Fields are assigned purely by position, so bind must pass arguments in exactly this order;
   * swapping two arguments of the same type would compile and silently cross the references.
   */
  public FragmentMainHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainTopView layoutMainTop, @NonNull RecyclerView articleList,
      @NonNull BoldTextView tvDate, @NonNull AppCompatTextView tvDate2,
      @NonNull BoldTextView tvScienceTitle, @NonNull LayoutNative1BtnPlaceholderBinding adPlaceholder,
      @NonNull ItemHomeTorviMexBinding torviMex, @NonNull ItemHomeHeartBinding heart,
      @NonNull LayoutMainPressureBinding layoutMainPressure, @NonNull BounceScrollView scroll,
      @NonNull LayoutMainSleepBinding sleep, @NonNull LayoutMainStepBinding step,
      @NonNull ItemHomeSugarBinding sugar, @NonNull LayoutTakeRemind2Binding takeRemind,
      @NonNull LayoutMainWaterBinding water) {
    this.rootView = rootView;
    this.layoutMainTop = layoutMainTop;
    this.articleList = articleList;
    this.tvDate = tvDate;
    this.tvDate2 = tvDate2;
    this.adPlaceholder = adPlaceholder;
    this.torviMex = torviMex;
    this.heart = heart;
    this.layoutMainPressure = layoutMainPressure;
    this.scroll = scroll;
    this.sleep = sleep;
    this.step = step;
    this.sugar = sugar;
    this.takeRemind = takeRemind;
    this.water = water;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no LayoutParams for the layout root, so the root's
    // layout_width and layout_height are not applied until a parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens through addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.layout_main_top;
      // findChildViewById searches the tree under rootView and returns null when no view has the
      // id; the result is cast on assignment, so a view of another class throws
      // ClassCastException.
      MainTopView layoutMainTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainTop == null) {
        break missingId;
      }

      id = R.id.rv_article;
      RecyclerView articleList = ViewBindings.findChildViewById(rootView, id);
      if (articleList == null) {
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
      View adPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }
      // Each nested binding is created right after its lookup. If view_ad resolves but view_sugar
      // is missing, the ad binding is built and then discarded when the error below is thrown.
      LayoutNative1BtnPlaceholderBinding binding_viewAd = LayoutNative1BtnPlaceholderBinding.bind(adPlaceholder);

      id = R.id.view_ai_doctor;
      View torviMex = ViewBindings.findChildViewById(rootView, id);
      if (torviMex == null) {
        break missingId;
      }
      ItemHomeTorviMexBinding binding_viewTorviMex = ItemHomeTorviMexBinding.bind(torviMex);

      id = R.id.view_heart;
      View heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }
      ItemHomeHeartBinding binding_viewHeart = ItemHomeHeartBinding.bind(heart);

      id = R.id.view_pressure;
      View layoutMainPressure = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainPressure == null) {
        break missingId;
      }
      LayoutMainPressureBinding binding_viewPressure = LayoutMainPressureBinding.bind(layoutMainPressure);

      // Lookups search the whole tree under rootView, so the sections found after this scroll view
      // can sit inside it rather than directly under the root.
      id = R.id.view_scroll;
      BounceScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.view_sleep;
      View sleep = ViewBindings.findChildViewById(rootView, id);
      if (sleep == null) {
        break missingId;
      }
      LayoutMainSleepBinding binding_viewSleep = LayoutMainSleepBinding.bind(sleep);

      id = R.id.view_step;
      View step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }
      LayoutMainStepBinding binding_viewStep = LayoutMainStepBinding.bind(step);

      id = R.id.view_sugar;
      View sugar = ViewBindings.findChildViewById(rootView, id);
      if (sugar == null) {
        break missingId;
      }
      ItemHomeSugarBinding binding_viewSugar = ItemHomeSugarBinding.bind(sugar);

      id = R.id.view_take_remind;
      View takeRemind = ViewBindings.findChildViewById(rootView, id);
      if (takeRemind == null) {
        break missingId;
      }
      LayoutTakeRemind2Binding binding_viewTakeRemind = LayoutTakeRemind2Binding.bind(takeRemind);

      id = R.id.view_water;
      View water = ViewBindings.findChildViewById(rootView, id);
      if (water == null) {
        break missingId;
      }
      LayoutMainWaterBinding binding_viewWater = LayoutMainWaterBinding.bind(water);

      // The root is cast only after every lookup succeeds, so a layout whose root is not a
      // ConstraintLayout fails with ClassCastException only when all ids were found.
      return new FragmentMainHomeBinding((ConstraintLayout) rootView, layoutMainTop, articleList,
          tvDate, tvDate2, tvScienceTitle, binding_viewAd, binding_viewTorviMex, binding_viewHeart,
          binding_viewPressure, scroll, binding_viewSleep, binding_viewStep, binding_viewSugar,
          binding_viewTakeRemind, binding_viewWater);
    }
    // getResourceName turns the int id into a name of the form package:id/entry; for a missing
    // view_water, the message ends with package:id/view_water.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
