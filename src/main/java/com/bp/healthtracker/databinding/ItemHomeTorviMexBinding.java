/*
 * Inflates item_home_ai_doctor, checks for iv_doctor_photo and tv_tip, and keeps only the
 * ConstraintLayout root. Both inflate overloads end in bind, so a missing ID throws from either
 * entry point.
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

public final class ItemHomeTorviMexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHomeTorviMexBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTorviMexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTorviMexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout itself rather than the parent, while still
    // applying the parent's layout params.
    View root = inflater.inflate(R.layout.item_home_ai_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTorviMexBinding bind(@NonNull View rootView) {
    // 1. We are checking the IDs and throwing if they don't match.
    int id;
    // The first null lookup breaks out with id set to it; e.g. a missing tv_tip passes the photo
    // check, then throws with its name in package:id/tv_tip form.
    missingId: {
      id = R.id.iv_doctor_photo;
      AppCompatImageView ivDoctorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorPhoto == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Neither child view is kept, so callers reach them through getRoot; the cast needs a
      // ConstraintLayout root.
      return new ItemHomeTorviMexBinding((ConstraintLayout) rootView);
    }
    // 2. We throw with the name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
