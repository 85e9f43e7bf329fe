/*
 * Holds typed references to the views of the fragment_main_more layout, whose root is a
 * LinearLayout. inflate creates the layout and passes its root to bind. bind looks up every
 * required id one at a time, in alphabetical order of id name, and stops with a
 * NullPointerException naming the first id that has no view. The root is cast and the constructor
 * called only after all lookups succeed. Most fields form three parallel groups prefixed blood
 * glucose, heart rate and pressure, each with card, value, time, tip, unit and line views. The
 * rest are the top view and three LinearLayout rows.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.view.MainTopView;
import com.project.baseres.widget.BoldTextView;

public final class FragmentMainMoreBinding implements ViewBinding {
  /**
   * Kept as LinearLayout for callers that need that type; getRoot returns the same object typed as
   * View.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three CardView fields come from the card_view_* ids and are kept as CardView, so card
   * methods need no cast.
   */
  @NonNull
  public final CardView cardViewBloodGlucose;

  @NonNull
  public final CardView cardViewHeartRate;

  @NonNull
  public final CardView cardViewPressure;

  /**
   * Typed AppCompatImageView, so bind fails with ClassCastException if the layout declares another
   * class for iv_heart_rate_unit_icon.
   */
  @NonNull
  public final AppCompatImageView ivHeartRateUnitIcon;

  /**
   * Looked up under the id layout_main_top, the same id used by the home binding; each bind only
   * searches the tree under the rootView it is given.
   */
  @NonNull
  public final MainTopView layoutMainTop;

  /**
   * Only the pressure row carries a group prefix; llAddNow and llMeasureNow have none, so the
   * layout alone ties them to a group.
   */
  @NonNull
  public final LinearLayout llAddNow;

  @NonNull
  public final LinearLayout llMeasureNow;

  @NonNull
  public final LinearLayout llPressureAddNow;

  /**
   * Value and date views are typed BoldTextView, while the time, tip and unit views are
   * AppCompatTextView; each type mirrors the class declared for that id.
   */
  @NonNull
  public final BoldTextView tvBloodGlucoseLastValue;

  @NonNull
  public final AppCompatTextView tvBloodGlucoseTime;

  @NonNull
  public final BoldTextView tvBloodGlucoseTimeDate;

  @NonNull
  public final AppCompatTextView tvBloodGlucoseTip;

  @NonNull
  public final AppCompatTextView tvBloodGlucoseUnit;

  @NonNull
  public final BoldTextView tvHeartRateLastValue;

  @NonNull
  public final AppCompatTextView tvHeartRateTime;

  @NonNull
  public final BoldTextView tvHeartRateTimeDate;

  @NonNull
  public final AppCompatTextView tvHeartRateTip;

  @NonNull
  public final AppCompatTextView tvHeartRateUnit;

  @NonNull
  public final BoldTextView tvPressureDate;

  /**
   * The pressure group keeps two value views, contract and diastole, where the other groups keep
   * one LastValue view; its date view is named tvPressureDate rather than using a TimeDate suffix.
   */
  @NonNull
  public final BoldTextView tvPressureLastValueContract;

  @NonNull
  public final BoldTextView tvPressureLastValueDiastole;

  @NonNull
  public final AppCompatTextView tvPressureTime;

  @NonNull
  public final AppCompatTextView tvPressureTip;

  /**
   * Typed as plain View, unlike the other unit fields, so text methods need a cast to whatever
   * class the layout declares for tv_pressure_unit.
   */
  @NonNull
  public final View tvPressureUnit;

  /**
   * The three vLine fields are plain Views found under the v_line_* ids, so any view class is
   * accepted for them.
   */
  @NonNull
  public final View vLineBloodGlucose;

  @NonNull
  public final View vLineHeartRate;

  @NonNull
  public final View vLinePressure;

  /**
   * Fields are assigned purely by position, and many neighbours share a type, such as
   * tvBloodGlucoseTime and tvBloodGlucoseTip, both AppCompatTextView. Swapping two of them would
   * compile and silently cross the references, so bind passes arguments in field order.
   */
  public FragmentMainMoreBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewBloodGlucose, @NonNull CardView cardViewHeartRate,
      @NonNull CardView cardViewPressure, @NonNull AppCompatImageView ivHeartRateUnitIcon,
      @NonNull MainTopView layoutMainTop, @NonNull LinearLayout llAddNow,
      @NonNull LinearLayout llMeasureNow, @NonNull LinearLayout llPressureAddNow,
      @NonNull BoldTextView tvBloodGlucoseLastValue, @NonNull AppCompatTextView tvBloodGlucoseTime,
      @NonNull BoldTextView tvBloodGlucoseTimeDate, @NonNull AppCompatTextView tvBloodGlucoseTip,
      @NonNull AppCompatTextView tvBloodGlucoseUnit, @NonNull BoldTextView tvHeartRateLastValue,
      @NonNull AppCompatTextView tvHeartRateTime, @NonNull BoldTextView tvHeartRateTimeDate,
      @NonNull AppCompatTextView tvHeartRateTip, @NonNull AppCompatTextView tvHeartRateUnit,
      @NonNull BoldTextView tvPressureDate, @NonNull BoldTextView tvPressureLastValueContract,
      @NonNull BoldTextView tvPressureLastValueDiastole, @NonNull AppCompatTextView tvPressureTime,
      @NonNull AppCompatTextView tvPressureTip, @NonNull View tvPressureUnit,
      @NonNull View vLineBloodGlucose, @NonNull View vLineHeartRate,
      @NonNull View vLinePressure) {
    this.rootView = rootView;
    this.cardViewBloodGlucose = cardViewBloodGlucose;
    this.cardViewHeartRate = cardViewHeartRate;
    this.cardViewPressure = cardViewPressure;
    this.ivHeartRateUnitIcon = ivHeartRateUnitIcon;
    this.layoutMainTop = layoutMainTop;
    this.llAddNow = llAddNow;
    this.llMeasureNow = llMeasureNow;
    this.llPressureAddNow = llPressureAddNow;
    this.tvBloodGlucoseLastValue = tvBloodGlucoseLastValue;
    this.tvBloodGlucoseTime = tvBloodGlucoseTime;
    this.tvBloodGlucoseTimeDate = tvBloodGlucoseTimeDate;
    this.tvBloodGlucoseTip = tvBloodGlucoseTip;
    this.tvBloodGlucoseUnit = tvBloodGlucoseUnit;
    this.tvHeartRateLastValue = tvHeartRateLastValue;
    this.tvHeartRateTime = tvHeartRateTime;
    this.tvHeartRateTimeDate = tvHeartRateTimeDate;
    this.tvHeartRateTip = tvHeartRateTip;
    this.tvHeartRateUnit = tvHeartRateUnit;
    this.tvPressureDate = tvPressureDate;
    this.tvPressureLastValueContract = tvPressureLastValueContract;
    this.tvPressureLastValueDiastole = tvPressureLastValueDiastole;
    this.tvPressureTime = tvPressureTime;
    this.tvPressureTip = tvPressureTip;
    this.tvPressureUnit = tvPressureUnit;
    this.vLineBloodGlucose = vLineBloodGlucose;
    this.vLineHeartRate = vLineHeartRate;
    this.vLinePressure = vLinePressure;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the LinearLayout root widened to View, as ViewBinding requires; the rootView field
    // keeps the narrower type.
    return rootView;
  }

  @NonNull
  public static FragmentMainMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no LayoutParams for the layout root, so the root's
    // layout_width and layout_height are not applied until a parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done by addView below, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Because ids are checked in alphabetical order, only the first absent one is reported. If
    // barrier_pressure and card_view_pressure are both absent, the message names barrier_pressure
    // and says nothing of the second.
    missingId: {
      id = R.id.barrier_blood_glucose;
      // findChildViewById searches the tree under rootView and returns null when no view has the
      // id. Its result is cast to the variable's type on assignment, so a wrong class throws
      // ClassCastException here rather than reaching the missing-view error.
      Barrier barrierBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (barrierBloodGlucose == null) {
        break missingId;
      }

      id = R.id.barrier_blood_glucose_bottom;
      Barrier barrierBloodGlucoseBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBloodGlucoseBottom == null) {
        break missingId;
      }

      id = R.id.barrier_heart_rate;
      Barrier barrierHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (barrierHeartRate == null) {
        break missingId;
      }

      id = R.id.barrier_heart_rate_bottom;
      Barrier barrierHeartRateBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierHeartRateBottom == null) {
        break missingId;
      }

      id = R.id.barrier_pressure;
      Barrier barrierPressure = ViewBindings.findChildViewById(rootView, id);
      if (barrierPressure == null) {
        break missingId;
      }

      id = R.id.barrier_pressure_bottom;
      Barrier barrierPressureBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierPressureBottom == null) {
        break missingId;
      }

      id = R.id.barrier_pressure_line;
      Barrier barrierPressureLine = ViewBindings.findChildViewById(rootView, id);
      if (barrierPressureLine == null) {
        break missingId;
      }

      id = R.id.card_view_blood_glucose;
      // The cards are checked after all seven barriers, so a missing barrier is reported even when
      // a card is missing too.
      CardView cardViewBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBloodGlucose == null) {
        break missingId;
      }

      id = R.id.card_view_heart_rate;
      CardView cardViewHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHeartRate == null) {
        break missingId;
      }

      id = R.id.card_view_pressure;
      CardView cardViewPressure = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPressure == null) {
        break missingId;
      }

      id = R.id.iv_blood_glucose;
      AppCompatImageView ivBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodGlucose == null) {
        break missingId;
      }

      id = R.id.iv_heart_rate;
      AppCompatImageView ivHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRate == null) {
        break missingId;
      }

      id = R.id.iv_heart_rate_unit_icon;
      AppCompatImageView ivHeartRateUnitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRateUnitIcon == null) {
        break missingId;
      }

      id = R.id.iv_pressure;
      AppCompatImageView ivPressure = ViewBindings.findChildViewById(rootView, id);
      if (ivPressure == null) {
        break missingId;
      }

      id = R.id.layout_main_top;
      // Same lookup and cast as every other typed view here; a missing top view is reported before
      // any ll_* or tv_* id is checked.
      MainTopView layoutMainTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainTop == null) {
        break missingId;
      }

      id = R.id.ll_add_now;
      // The three rows are checked in the order ll_add_now, ll_measure_now, ll_pressure_add_now,
      // which fixes which one the message names when several are missing.
      LinearLayout llAddNow = ViewBindings.findChildViewById(rootView, id);
      if (llAddNow == null) {
        break missingId;
      }

      id = R.id.ll_measure_now;
      LinearLayout llMeasureNow = ViewBindings.findChildViewById(rootView, id);
      if (llMeasureNow == null) {
        break missingId;
      }

      id = R.id.ll_pressure_add_now;
      LinearLayout llPressureAddNow = ViewBindings.findChildViewById(rootView, id);
      if (llPressureAddNow == null) {
        break missingId;
      }

      id = R.id.tv_blood_glucose;
      BoldTextView tvBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodGlucose == null) {
        break missingId;
      }

      id = R.id.tv_blood_glucose_last_value;
      // The blood glucose group is checked completely before the heart rate group, and heart rate
      // before pressure, because the names sort that way.
      BoldTextView tvBloodGlucoseLastValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodGlucoseLastValue == null) {
        break missingId;
      }

      id = R.id.tv_blood_glucose_time;
      AppCompatTextView tvBloodGlucoseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodGlucoseTime == null) {
        break missingId;
      }

      id = R.id.tv_blood_glucose_time_date;
      BoldTextView tvBloodGlucoseTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodGlucoseTimeDate == null) {
        break missingId;
      }

      id = R.id.tv_blood_glucose_tip;
      AppCompatTextView tvBloodGlucoseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodGlucoseTip == null) {
        break missingId;
      }

      id = R.id.tv_blood_glucose_unit;
      AppCompatTextView tvBloodGlucoseUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodGlucoseUnit == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      BoldTextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_last_value;
      BoldTextView tvHeartRateLastValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateLastValue == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_time;
      AppCompatTextView tvHeartRateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateTime == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_time_date;
      BoldTextView tvHeartRateTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateTimeDate == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_tip;
      AppCompatTextView tvHeartRateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateTip == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_unit;
      AppCompatTextView tvHeartRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateUnit == null) {
        break missingId;
      }

      id = R.id.tv_pressure;
      BoldTextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tv_pressure_date;
      BoldTextView tvPressureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureDate == null) {
        break missingId;
      }

      id = R.id.tv_pressure_last_value_contract;
      // Contract sorts before diastole, so if both pressure value views are absent the message
      // names tv_pressure_last_value_contract.
      BoldTextView tvPressureLastValueContract = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureLastValueContract == null) {
        break missingId;
      }

      id = R.id.tv_pressure_last_value_diastole;
      BoldTextView tvPressureLastValueDiastole = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureLastValueDiastole == null) {
        break missingId;
      }

      id = R.id.tv_pressure_time;
      AppCompatTextView tvPressureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureTime == null) {
        break missingId;
      }

      id = R.id.tv_pressure_tip;
      AppCompatTextView tvPressureTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureTip == null) {
        break missingId;
      }

      id = R.id.tv_pressure_unit;
      // Assigned to View, so any view class with this id passes without a ClassCastException,
      // unlike the typed lookups around it.
      View tvPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureUnit == null) {
        break missingId;
      }

      id = R.id.v_line_blood_glucose;
      // The line lookups are untyped like tv_pressure_unit; only a missing id, not a view's class,
      // can make them fail.
      View vLineBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (vLineBloodGlucose == null) {
        break missingId;
      }

      id = R.id.v_line_heart_rate;
      View vLineHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (vLineHeartRate == null) {
        break missingId;
      }

      id = R.id.v_line_pressure;
      View vLinePressure = ViewBindings.findChildViewById(rootView, id);
      if (vLinePressure == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      // view_scroll sorts last, so it is reported only when every other required id was found.
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed, so a root of another class
      // fails with ClassCastException rather than the missing-view error.
      return new FragmentMainMoreBinding((LinearLayout) rootView, cardViewBloodGlucose,
          cardViewHeartRate, cardViewPressure, ivHeartRateUnitIcon, layoutMainTop, llAddNow,
          llMeasureNow, llPressureAddNow, tvBloodGlucoseLastValue, tvBloodGlucoseTime,
          tvBloodGlucoseTimeDate, tvBloodGlucoseTip, tvBloodGlucoseUnit, tvHeartRateLastValue,
          tvHeartRateTime, tvHeartRateTimeDate, tvHeartRateTip, tvHeartRateUnit, tvPressureDate,
          tvPressureLastValueContract, tvPressureLastValueDiastole, tvPressureTime, tvPressureTip,
          tvPressureUnit, vLineBloodGlucose, vLineHeartRate, vLinePressure);
    }
    // getResourceName turns the int id into a name of the form package:id/entry; for a missing
    // v_line_pressure, the message ends with package:id/v_line_pressure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
