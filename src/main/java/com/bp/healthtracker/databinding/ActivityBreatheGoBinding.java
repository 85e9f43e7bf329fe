/*
 * Binds R.layout.activity_breathe_go to eight typed fields, u through B. These cover two
 * ConstraintLayout containers, an image view, a LottieAnimationView and four text views. bind
 * resolves the eight IDs one after another and returns an instance only when none is missing; the
 * first absent ID ends the search and is named in the thrown exception. The constructor and fields
 * are public, so code outside this class can also build an instance directly.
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

public final class ActivityBreatheGoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout u;

  @NonNull
  public final ConstraintLayout v;

  @NonNull
  public final AppCompatImageView w;

  @NonNull
  public final LottieAnimationView x;

  @NonNull
  public final AppCompatTextView y;

  @NonNull
  public final AppCompatTextView z;

  @NonNull
  public final AppCompatTextView A;

  @NonNull
  public final AppCompatTextView B;

  public ActivityBreatheGoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout u, @NonNull ConstraintLayout v, @NonNull AppCompatImageView w, @NonNull LottieAnimationView x, @NonNull AppCompatTextView y, @NonNull AppCompatTextView z, @NonNull AppCompatTextView A, @NonNull AppCompatTextView B) {
    this.rootView = rootView;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
    this.A = A;
    this.B = B;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreatheGoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's own layout_ width and height from the XML are not
    // applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_breathe_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheGoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Field order mirrors lookup order: cl_breathing fills u, cl_ready v, iv_close w,
      // lottie_breathe x, tv_seconds y, tv_step z, tv_countdown A and tv_end B.
      id = R.id.cl_breathing;
      ConstraintLayout u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.cl_ready;
      ConstraintLayout v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      // The local is typed LottieAnimationView, so the view under lottie_breathe must be one, or
      // the assignment throws ClassCastException instead of the missing-view error.
      id = R.id.lottie_breathe;
      LottieAnimationView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      AppCompatTextView y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      id = R.id.tv_step;
      AppCompatTextView z = ViewBindings.findChildViewById(rootView, id);
      if (z == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      AppCompatTextView A = ViewBindings.findChildViewById(rootView, id);
      if (A == null) {
        break missingId;
      }

      id = R.id.tv_end;
      AppCompatTextView B = ViewBindings.findChildViewById(rootView, id);
      if (B == null) {
        break missingId;
      }

      // The cast to ConstraintLayout matches the return type of getRoot. A root of any other class
      // throws ClassCastException here, after all lookups have passed.
      return new ActivityBreatheGoBinding((ConstraintLayout) rootView, u, v, w, x, y, z, A, B);
    }
    // If tv_seconds is missing, the three lookups after it never run, and this message names only
    // tv_seconds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
