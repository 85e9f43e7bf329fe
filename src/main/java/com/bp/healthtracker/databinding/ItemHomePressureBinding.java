/*
 * Inflates item_home_pressure and checks for iv_icon, tv_add and tv_name, the same three IDs and
 * view types as the home heart row, then keeps only the ConstraintLayout root. Both inflate
 * overloads end in bind, so any missing ID throws whichever entry point is used.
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

public final class ItemHomePressureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHomePressureBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout itself rather than the parent, while still
    // applying the parent's layout params.
    View root = inflater.inflate(R.layout.item_home_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePressureBinding bind(@NonNull View rootView) {
    // 1. We are checking the IDs and throwing if they don't match.
    int id;
    // The first null lookup breaks out with id set to it; e.g. if iv_icon is absent the first
    // lookup breaks at once and the message names it in package:id/iv_icon form.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // No child view is kept, so callers reach them through getRoot; the cast needs a
      // ConstraintLayout root.
      return new ItemHomePressureBinding((ConstraintLayout) rootView);
    }
    // 2. We throw with the name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
