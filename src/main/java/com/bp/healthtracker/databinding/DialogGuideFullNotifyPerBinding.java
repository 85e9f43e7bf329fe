/*
 * Exposes six children of its layout as public fields, typed as text views, a FrameLayout, a
 * LinearLayout and a plain View. The public constructor allows building an instance from views
 * directly, while bind and both inflate methods check every id first; a failed check throws with
 * the name of the first missing id.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

/**
 * Typed view holder for R.layout.dialog_guide_full_notify_per: the full-screen notification permission sheet.
 */
public final class DialogGuideFullNotifyPerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvOpen;

  @NonNull
  public final FrameLayout flSet1;

  @NonNull
  public final LinearLayout llSet;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewSetGuide;

  @NonNull
  public final AppCompatTextView actionButton;

  /**
   * Stores the views as given; passing views from a different layout is not detected here.
   */
  public DialogGuideFullNotifyPerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvOpen, @NonNull FrameLayout flSet1, @NonNull LinearLayout llSet, @NonNull View viewSetGuide, @NonNull AppCompatTextView actionButton) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOpen = tvOpen;
    this.flSet1 = flSet1;
    this.llSet = llSet;
    this.viewSetGuide = viewSetGuide;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideFullNotifyPerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideFullNotifyPerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the inflated root; attachment follows with addView
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_guide_full_notify_per, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideFullNotifyPerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is tv_cancel, tv_open, fl_set_1, ll_set, view_set_guide, action_button; id
    // always holds the one in progress, so if the first four are found and view_set_guide is
    // absent, the exception names view_set_guide and action_button is never searched.
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_open;
      AppCompatTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.fl_set_1;
      FrameLayout flSet1 = ViewBindings.findChildViewById(rootView, id);
      if (flSet1 == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.view_set_guide;
      View viewSetGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewSetGuide == null) {
        break missingId;
      }

      id = R.id.action_button;
      AppCompatTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw even after all six lookups
      // have succeeded.
      return new DialogGuideFullNotifyPerBinding((ConstraintLayout) rootView, tvCancel, tvOpen, flSet1, llSet, viewSetGuide, actionButton);
    }
    // getResourceName gives the resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
