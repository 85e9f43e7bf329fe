/*
 * Binds the item_constellation layout, requiring a ConstraintLayout root that holds an image, a
 * LinearLayoutCompat and name and date text views. inflate creates the view and passes it to bind.
 * bind checks those four ids in order and throws a NullPointerException naming the first absent
 * one. Otherwise it returns a binding that holds only the root.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class ItemConstellationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemConstellationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConstellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the inflater derive LayoutParams from it while
    // the add stays explicit. attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_constellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConstellationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Worked case: a layout lacking tvDate passes ivConstellation, llyConstellation and
    // tvConstellationName. id is then left at tvDate for the message.
    missingId: {
      id = R.id.ivConstellation;
      // findChildViewById searches under rootView and returns null when no view there has the id;
      // that null is what triggers each break.
      ImageView ivConstellation = ViewBindings.findChildViewById(rootView, id);
      if (ivConstellation == null) {
        break missingId;
      }

      id = R.id.llyConstellation;
      LinearLayoutCompat llyConstellation = ViewBindings.findChildViewById(rootView, id);
      if (llyConstellation == null) {
        break missingId;
      }

      id = R.id.tvConstellationName;
      TextView tvConstellationName = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellationName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Cast after every lookup succeeds, so a non-ConstraintLayout root with all children present
      // fails here instead.
      return new ItemConstellationBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
