/*
 * Binds the activity_step layout to typed references: two toolbar image views, a title text, a
 * StepArcProgressBar and five included sections, each wrapped in its own binding class. inflate
 * produces the tree and always passes it to bind. bind resolves the ids in alphabetical order and
 * binds each include as soon as its root is found. It builds the instance only when every lookup
 * succeeds. getRoot is narrowed to ConstraintLayout, so callers get the root without a cast.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.widget.StepArcProgressBar;

public final class ActivityStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSet;

  @NonNull
  public final AppCompatImageView ivToolbarBack;

  /**
   * Typed as the app's StepArcProgressBar, so the view under pro_step must be that class;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StepArcProgressBar proStep;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * From here on, the five fields hold included-layout bindings; reach the included views through
   * their own fields or getRoot.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding viewAd;

  @NonNull
  public final LayoutStepInsightBinding viewInsight;

  @NonNull
  public final LayoutStepReminderBinding viewReminder;

  @NonNull
  public final LayoutStepReportBinding viewReport;

  @NonNull
  public final LayoutStepWeekBinding viewWeek;

  public ActivityStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSet, @NonNull AppCompatImageView ivToolbarBack,
      @NonNull StepArcProgressBar proStep, @NonNull TextView tvToolbarTitle,
      @NonNull LayoutNative1PlaceholderBinding viewAd, @NonNull LayoutStepInsightBinding viewInsight,
      @NonNull LayoutStepReminderBinding viewReminder, @NonNull LayoutStepReportBinding viewReport,
      @NonNull LayoutStepWeekBinding viewWeek) {
    this.rootView = rootView;
    this.ivSet = ivSet;
    this.ivToolbarBack = ivToolbarBack;
    this.proStep = proStep;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewAd = viewAd;
    this.viewInsight = viewInsight;
    this.viewReminder = viewReminder;
    this.viewReport = viewReport;
    this.viewWeek = viewWeek;
  }

  /**
   * Covariant return: declaring ConstraintLayout instead of View still satisfies
   * ViewBinding.getRoot and spares callers a cast.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no container LayoutParams
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation, and attachment is done by hand
    // below; attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id on the missing view. Since the order
    // is alphabetical, missing pro_step and view_week at once reports pro_step.
    missingId: {
      id = R.id.iv_set;
      AppCompatImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      AppCompatImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.pro_step;
      StepArcProgressBar proStep = ViewBindings.findChildViewById(rootView, id);
      if (proStep == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Each include is bound right after its root is found, so an error inside an included layout
      // comes from that binding's bind, before later ids are checked.
      LayoutNative1PlaceholderBinding binding_viewAd = LayoutNative1PlaceholderBinding.bind(viewAd);

      id = R.id.view_insight;
      View viewInsight = ViewBindings.findChildViewById(rootView, id);
      if (viewInsight == null) {
        break missingId;
      }
      LayoutStepInsightBinding binding_viewInsight = LayoutStepInsightBinding.bind(viewInsight);

      id = R.id.view_reminder;
      View viewReminder = ViewBindings.findChildViewById(rootView, id);
      if (viewReminder == null) {
        break missingId;
      }
      LayoutStepReminderBinding binding_viewReminder = LayoutStepReminderBinding.bind(viewReminder);

      id = R.id.view_report;
      View viewReport = ViewBindings.findChildViewById(rootView, id);
      if (viewReport == null) {
        break missingId;
      }
      LayoutStepReportBinding binding_viewReport = LayoutStepReportBinding.bind(viewReport);

      id = R.id.view_week;
      View viewWeek = ViewBindings.findChildViewById(rootView, id);
      if (viewWeek == null) {
        break missingId;
      }
      LayoutStepWeekBinding binding_viewWeek = LayoutStepWeekBinding.bind(viewWeek);

      // The cast requires the layout root to be a ConstraintLayout, matching the field and getRoot
      // types; any other root throws ClassCastException.
      return new ActivityStepBinding((ConstraintLayout) rootView, ivSet, ivToolbarBack, proStep,
          tvToolbarTitle, binding_viewAd, binding_viewInsight, binding_viewReminder,
          binding_viewReport, binding_viewWeek);
    }
    // The resource name has the form package:type/entry, for example
    // com.bp.healthtracker:id/view_insight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
