/*
 * Binds the item_dream layout, a ConstraintLayout with a cover image and a title. inflate creates
 * the view and hands it to bind. bind checks iv_cover and then tv_title and throws with the first
 * absent id's resource name. On success the binding keeps only the root.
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

public final class ItemDreamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemDreamBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false yields LayoutParams from that parent while the add
    // stays explicit. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDreamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Worked case: with iv_cover present and tv_title absent, the first check passes. id is then
    // left at tv_title, which the exception names.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast follows both lookups, so a root of another type fails with ClassCastException
      // rather than the missing-view message.
      return new ItemDreamBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
