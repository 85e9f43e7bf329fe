/*
 * Wraps the layout_main_water view tree and keeps typed handles to its root and three
 * BoldTextViews. Both inflate overloads hand the new root to bind. bind checks six child IDs in a
 * fixed order and either builds the binding or throws with the name of the first ID it could not
 * find.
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
import com.project.baseres.widget.BoldTextView;

public final class LayoutMainWaterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView tvCups;

  @NonNull
  public final BoldTextView tvDrinking;

  @NonNull
  public final BoldTextView tvWater;

  /**
   * Stores the views as given, with no checks; bind is the path that confirms they exist before
   * calling this.
   */
  public LayoutMainWaterBinding(@NonNull ConstraintLayout rootView, @NonNull BoldTextView tvCups,
      @NonNull BoldTextView tvDrinking, @NonNull BoldTextView tvWater) {
    this.rootView = rootView;
    this.tvCups = tvCups;
    this.tvDrinking = tvDrinking;
    this.tvWater = tvWater;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it yet. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_main_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainWaterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID just tried, so the
    // exception below names the first missing view in this order.
    missingId: {
      id = R.id.iv_icon;
      // iv_icon, tv_cups_title and tv_water_title must be present for bind to succeed, even though
      // the binding keeps no field for them.
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_cups;
      BoldTextView tvCups = ViewBindings.findChildViewById(rootView, id);
      if (tvCups == null) {
        break missingId;
      }

      id = R.id.tv_cups_title;
      AppCompatTextView tvCupsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCupsTitle == null) {
        break missingId;
      }

      id = R.id.tv_drinking;
      BoldTextView tvDrinking = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinking == null) {
        break missingId;
      }

      id = R.id.tv_water;
      BoldTextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.tv_water_title;
      AppCompatTextView tvWaterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new LayoutMainWaterBinding((ConstraintLayout) rootView, tvCups, tvDrinking, tvWater);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view in the layout's own terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
