/*
 * Inflates or binds the measurement result screen layout and exposes each required child view as a
 * typed final field, with the eight included sub-layouts wrapped in their own binding objects.
 * Callers go through inflate or bind, and inflate hands the new view tree straight to bind. bind
 * looks up every id in a fixed order and then either builds the object in one constructor call or
 * throws. The fields are assigned once and never change, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.widget.RecordDetailsProgress;

/**
 * Holds no logic beyond the lookups, and its constructor is private, so instances come only from
 * bind.
 */
public final class ActivityMeasureResultBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind fills it by casting the passed view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerAd;

  /**
   * Nested binding made by passing the view found at R.id.layout_barchart to
   * LayoutBarchartBinding.bind, so that binding's own lookups run inside this bind.
   */
  @NonNull
  public final LayoutBarchartBinding layoutBarchart;

  @NonNull
  public final LayoutResultFeedbackBinding layoutFeedback;

  /**
   * Same binding type as layoutNativeAd, but built from a different view, R.id.layout_index_ad, so
   * the two hold separate view trees.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding layoutIndexAd;

  @NonNull
  public final LayoutResultMeasureRemindBinding layoutMeasureRemind;

  @NonNull
  public final LayoutNative1PlaceholderBinding layoutNativeAd;

  @NonNull
  public final LayoutResultIndexBinding layoutResultIndex;

  @NonNull
  public final LayoutResultTakeRemindBinding layoutTakeRemind;

  @NonNull
  public final RecordDetailsProgress progressView;

  @NonNull
  public final RecyclerView recyclerScience;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvExplain2;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvViewExplain;

  @NonNull
  public final NestedScrollView viewScroll;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private ActivityMeasureResultBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout bannerAd, @NonNull LayoutBarchartBinding layoutBarchart, @NonNull LayoutResultFeedbackBinding layoutFeedback, @NonNull LayoutNative1PlaceholderBinding layoutIndexAd, @NonNull LayoutResultMeasureRemindBinding layoutMeasureRemind, @NonNull LayoutNative1PlaceholderBinding layoutNativeAd, @NonNull LayoutResultIndexBinding layoutResultIndex, @NonNull LayoutResultTakeRemindBinding layoutTakeRemind, @NonNull RecordDetailsProgress progressView, @NonNull RecyclerView recyclerScience, @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvExplain2, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvViewExplain, @NonNull NestedScrollView viewScroll) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.layoutBarchart = layoutBarchart;
    this.layoutFeedback = layoutFeedback;
    this.layoutIndexAd = layoutIndexAd;
    this.layoutMeasureRemind = layoutMeasureRemind;
    this.layoutNativeAd = layoutNativeAd;
    this.layoutResultIndex = layoutResultIndex;
    this.layoutTakeRemind = layoutTakeRemind;
    this.progressView = progressView;
    this.recyclerScience = recyclerScience;
    this.tvAdd = tvAdd;
    this.tvContent = tvContent;
    this.tvExplain2 = tvExplain2;
    this.tvTitle = tvTitle;
    this.tvViewExplain = tvViewExplain;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is always false here and is done by hand below.
    View root = inflater.inflate(R.layout.activity_measure_result, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureResultBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found,
    // and that is what the error message reports.
    int id;
    // Each lookup breaks out of this block at the first missing view, so later ids are never
    // checked and only that first one is reported.
    missingId: {
      id = R.id.banner_ad;
      // The generic lookup casts its result to the declared type on assignment, so a view with
      // this id of another class fails with ClassCastException rather than returning null.
      RelativeLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.layout_barchart;
      // Included layouts are found as plain Views first and null-checked, and only then passed to
      // their binding's bind.
      View layoutBarchartView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarchartView == null) {
        break missingId;
      }
      LayoutBarchartBinding layoutBarchart = LayoutBarchartBinding.bind(layoutBarchartView);

      id = R.id.layout_feedback;
      View layoutFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedbackView == null) {
        break missingId;
      }
      LayoutResultFeedbackBinding layoutFeedback = LayoutResultFeedbackBinding.bind(layoutFeedbackView);

      id = R.id.layout_index_ad;
      View layoutIndexAdView = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndexAdView == null) {
        break missingId;
      }
      LayoutNative1PlaceholderBinding layoutIndexAd = LayoutNative1PlaceholderBinding.bind(layoutIndexAdView);

      id = R.id.layout_measure_remind;
      View layoutMeasureRemindView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasureRemindView == null) {
        break missingId;
      }
      LayoutResultMeasureRemindBinding layoutMeasureRemind = LayoutResultMeasureRemindBinding.bind(layoutMeasureRemindView);

      id = R.id.layout_native_ad;
      View layoutNativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeAdView == null) {
        break missingId;
      }
      LayoutNative1PlaceholderBinding layoutNativeAd = LayoutNative1PlaceholderBinding.bind(layoutNativeAdView);

      id = R.id.layout_result_index;
      View layoutResultIndexView = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultIndexView == null) {
        break missingId;
      }
      LayoutResultIndexBinding layoutResultIndex = LayoutResultIndexBinding.bind(layoutResultIndexView);

      id = R.id.layout_take_remind;
      View layoutTakeRemindView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakeRemindView == null) {
        break missingId;
      }
      LayoutResultTakeRemindBinding layoutTakeRemind = LayoutResultTakeRemindBinding.bind(layoutTakeRemindView);

      id = R.id.progress_view;
      RecordDetailsProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recycler_science;
      RecyclerView recyclerScience = ViewBindings.findChildViewById(rootView, id);
      if (recyclerScience == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_explain2;
      AppCompatTextView tvExplain2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_explain;
      AppCompatTextView tvViewExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvViewExplain == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root cast comes last, so a missing view
      // is reported before a wrong root type could raise ClassCastException.
      return new ActivityMeasureResultBinding((ConstraintLayout) rootView, bannerAd, layoutBarchart, layoutFeedback, layoutIndexAd, layoutMeasureRemind, layoutNativeAd, layoutResultIndex, layoutTakeRemind, progressView, recyclerScience, tvAdd, tvContent, tvExplain2, tvTitle, tvViewExplain, viewScroll);
    }
    // getResourceName turns the id into a name of the form package:id/entry; for example, if
    // tv_add is absent, id still equals R.id.tv_add and the message ends with id/tv_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
