/*
 * Inflates item_home_story_view and checks that iv_cover, tv_author and tv_name exist, then keeps
 * only its ConstraintLayout root. Both inflate overloads end in bind, so a missing ID throws from
 * either.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.project.baseres.widget.BoldTextView;

public final class ItemHomeStoryViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHomeStoryViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout itself rather than the parent, while still
    // applying the parent's layout params.
    View root = inflater.inflate(R.layout.item_home_story_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStoryViewBinding bind(@NonNull View rootView) {
    // 1. We are checking the IDs and throwing if they don't match.
    int id;
    // The first null lookup breaks out with id set to it; e.g. a missing tv_author passes the
    // iv_cover check, then throws with its name in package:id/tv_author form.
    missingId: {
      id = R.id.iv_cover;
      // iv_cover must be a ShapeableImageView; another view class under this ID gives
      // ClassCastException rather than the missing-ID message.
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_author;
      AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // No child view is kept; the cast needs the layout root to be a ConstraintLayout.
      return new ItemHomeStoryViewBinding((ConstraintLayout) rootView);
    }
    // 2. We throw with the name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
