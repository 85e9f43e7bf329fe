/*
 * Wraps the heart rate measurement layout, a ConstraintLayout root with ten children, in one typed
 * object. These include a camera container, a wave view, two of the app's progress widgets, a
 * Lottie animation view and text views. The inflate overloads create the tree and pass it to bind.
 * bind finds each child in a fixed order and either builds the instance or throws a
 * NullPointerException naming the first missing id.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.widget.GradientRoundProgress;
import com.bp.healthtracker.ui.widget.HeartRateProgressView;

public final class ActivityHeartRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final FrameLayout flyClose;

  @NonNull
  public final FrameLayout cameraContainer;

  /**
   * Typed only as View, so the class at wave_view can change without breaking bind. Callers get no
   * subclass methods from this field.
   */
  @NonNull
  public final View waveView;

  @NonNull
  public final HeartRateProgressView progressView;

  /**
   * progress_bar must be a GradientRoundProgress here. The quiz binding expects a plain
   * ProgressBar at the same id name, so the two layouts cannot share one class at that id.
   */
  @NonNull
  public final GradientRoundProgress progressBar;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatTextView tvHeartRate;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final ConstraintLayout cardHow;

  /**
   * Private, so every instance comes through bind with all ten children found.
   */
  private ActivityHeartRateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout toolbar, @NonNull FrameLayout flyClose, @NonNull FrameLayout cameraContainer, @NonNull View waveView, @NonNull HeartRateProgressView progressView, @NonNull GradientRoundProgress progressBar, @NonNull LottieAnimationView lottieView, @NonNull AppCompatTextView tvHeartRate, @NonNull AppCompatTextView tvTip, @NonNull ConstraintLayout cardHow) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.flyClose = flyClose;
    this.cameraContainer = cameraContainer;
    this.waveView = waveView;
    this.progressView = progressView;
    this.progressBar = progressBar;
    this.lottieView = lottieView;
    this.tvHeartRate = tvHeartRate;
    this.tvTip = tvTip;
    this.cardHow = cardHow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off during inflation. When requested it is done afterwards with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go from toolbar to card_how with id updated first each time, so after a break id
    // still names the failing view. For example, if camera_container is absent, wave_view and the
    // rest are never tried.
    missingId: {
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.fly_close;
      FrameLayout flyClose = ViewBindings.findChildViewById(rootView, id);
      if (flyClose == null) {
        break missingId;
      }

      id = R.id.camera_container;
      FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.wave_view;
      View waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      HeartRateProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The assignment checks the class. Any other view at this id throws ClassCastException
      // instead of taking the missing-id path.
      GradientRoundProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      AppCompatTextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.card_how;
      ConstraintLayout cardHow = ViewBindings.findChildViewById(rootView, id);
      if (cardHow == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws even when every
      // child exists.
      return new ActivityHeartRateBinding((ConstraintLayout) rootView, toolbar, flyClose, cameraContainer, waveView, progressView, progressBar, lottieView, tvHeartRate, tvTip, cardHow);
    }
    // Runs only after a break. getResourceName turns the stored numeric id into a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
