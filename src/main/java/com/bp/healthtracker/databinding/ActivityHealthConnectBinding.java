/*
 * Binds the activity_health_connect layout to five typed child views: three text views, a nested
 * ConstraintLayout and a Lottie animation view. The inflate overloads create the tree and defer to
 * bind. bind either returns a complete instance or throws naming the first absent id, so a
 * returned binding never holds a null view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.bp.healthtracker.R;

public final class ActivityHealthConnectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvConnect;

  @NonNull
  public final AppCompatTextView tvSync;

  @NonNull
  public final AppCompatTextView tvLater;

  @NonNull
  public final ConstraintLayout clSync;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * Public and unchecked. The constructor just stores the six references, so callers who build an
   * instance themselves must pass views from one tree.
   */
  public ActivityHealthConnectBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvConnect, @NonNull AppCompatTextView tvSync, @NonNull AppCompatTextView tvLater, @NonNull ConstraintLayout clSync, @NonNull LottieAnimationView lottie) {
    this.rootView = rootView;
    this.tvConnect = tvConnect;
    this.tvSync = tvSync;
    this.tvLater = tvLater;
    this.clSync = clSync;
    this.lottie = lottie;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent can shape layout params. attachToParent adds the
    // root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_health_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthConnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order. If both tv_sync and lottie were absent, tv_sync would be
    // reported, because the first null breaks out before lottie is tried.
    missingId: {
      id = R.id.tv_connect;
      AppCompatTextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      AppCompatTextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tv_later;
      AppCompatTextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.cl_sync;
      ConstraintLayout clSync = ViewBindings.findChildViewById(rootView, id);
      if (clSync == null) {
        break missingId;
      }

      id = R.id.lottie;
      // Each typed assignment checks the found view's class. If the view at this id were not a
      // LottieAnimationView, it would throw ClassCastException rather than go to the missing-id
      // path.
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      return new ActivityHealthConnectBinding((ConstraintLayout) rootView, tvConnect, tvSync, tvLater, clSync, lottie);
    }
    // Reached only through a break, since success returns inside the block. getResourceName turns
    // the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
