/*
 * Holds the views of R.layout.activity_breathe_over under a ConstraintLayout root: a back image,
 * two LottieAnimationView instances, a text view and a ConstraintLayout named clHeart. bind looks
 * up the five IDs in field order and constructs the holder only when each is found; otherwise it
 * throws with the name of the first missing one.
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

import com.airbnb.lottie.LottieAnimationView;
import com.bp.healthtracker.R;

public final class ActivityBreatheOverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * animationView1 and animationView2 share a type, so only their IDs, animation_view1 and
   * animation_view2, keep them apart.
   */
  @NonNull
  public final LottieAnimationView animationView1;

  @NonNull
  public final LottieAnimationView animationView2;

  @NonNull
  public final AppCompatTextView tvOver;

  @NonNull
  public final ConstraintLayout clHeart;

  /**
   * Public, so the fields can be set without passing through the checks in bind.
   */
  public ActivityBreatheOverBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull LottieAnimationView animationView1, @NonNull LottieAnimationView animationView2, @NonNull AppCompatTextView tvOver, @NonNull ConstraintLayout clHeart) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.animationView1 = animationView1;
    this.animationView2 = animationView2;
    this.tvOver = tvOver;
    this.clHeart = clHeart;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreatheOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated tree is not attached here even when attachToParent is true. Inflating with
    // attach set to true would return the parent instead of the new root, so attaching happens
    // separately and bind always receives the layout's own top view.
    View root = inflater.inflate(R.layout.activity_breathe_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheOverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // A missing animation_view1 stops the search before animation_view2, tv_over and cl_heart
      // are checked.
      id = R.id.animation_view1;
      LottieAnimationView animationView1 = ViewBindings.findChildViewById(rootView, id);
      if (animationView1 == null) {
        break missingId;
      }

      id = R.id.animation_view2;
      LottieAnimationView animationView2 = ViewBindings.findChildViewById(rootView, id);
      if (animationView2 == null) {
        break missingId;
      }

      id = R.id.tv_over;
      AppCompatTextView tvOver = ViewBindings.findChildViewById(rootView, id);
      if (tvOver == null) {
        break missingId;
      }

      id = R.id.cl_heart;
      ConstraintLayout clHeart = ViewBindings.findChildViewById(rootView, id);
      if (clHeart == null) {
        break missingId;
      }

      return new ActivityBreatheOverBinding((ConstraintLayout) rootView, ivBack, animationView1, animationView2, tvOver, clHeart);
    }
    // The message uses the full resource name, so a missing cl_heart reads as ending in
    // id/cl_heart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
