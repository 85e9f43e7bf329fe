/*
 * Inflates item_health_brand and checks that its ivBrand, tvBrand and tvConnect views exist before
 * wrapping the layout's ConstraintLayout root, which is the only view kept. Both inflate overloads
 * end in bind, so a layout lacking any of the three IDs fails the same way from either entry
 * point.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemGalroNorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemGalroNorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalroNorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalroNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout rather than the parent that
    // LayoutInflater returns when it attaches; the parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_health_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalroNorBinding bind(@NonNull View rootView) {
    // 1. We are checking the IDs and throwing if they don't match.
    int id;
    // Any failed lookup breaks here with id still holding that ID; e.g. a missing tvBrand skips
    // the return and reaches the throw with id equal to R.id.tvBrand.
    missingId: {
      id = R.id.ivBrand;
      ShapeableImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvConnect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      return new ItemGalroNorBinding((ConstraintLayout) rootView);
    }
    // 2. We throw with the name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
