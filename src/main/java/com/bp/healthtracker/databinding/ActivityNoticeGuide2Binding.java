/*
 * Builds a typed holder for R.layout.activity_notice_guide2, either by inflating the layout or by
 * binding an existing root. The inflate overloads inflate without attaching, optionally add the
 * root to the parent, and then pass it to bind. bind requires ten ids in a fixed order and stops
 * at the first one that is absent, reporting it by resource name. The holder then keeps four of
 * the found views beside the root, so callers reach the rest only through the root's own view
 * lookups.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bp.healthtracker.R;
import com.project.baseres.widget.BoldTextView;

/**
 * Typed view holder for R.layout.activity_notice_guide2. Ten ids are required, but only flSet,
 * lottieSwitch, tvNext and tvSkip are kept beside the root.
 */
public final class ActivityNoticeGuide2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSet;

  /**
   * This is the LottieAnimationView found under lottie_switch; it is kept so callers can drive the
   * animation directly.
   */
  @NonNull
  public final LottieAnimationView lottieSwitch;

  @NonNull
  public final BoldTextView tvNext;

  /**
   * Although its name reads like a text view, this field is typed as AppCompatImageView, and
   * callers must use it as one.
   */
  @NonNull
  public final AppCompatImageView tvSkip;

  public ActivityNoticeGuide2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSet, @NonNull LottieAnimationView lottieSwitch,
      @NonNull BoldTextView tvNext, @NonNull AppCompatImageView tvSkip) {
    this.rootView = rootView;
    this.flSet = flSet;
    this.lottieSwitch = lottieSwitch;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the root is added
    // below instead, which fails on a null parent.
    View root = inflater.inflate(R.layout.activity_notice_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeGuide2Binding bind(@NonNull View rootView) {
    int id;
    // Every check assigns id before looking it up, so breaking out leaves the failing id in place
    // for the message. Example: with cl_head present but fl_set absent, the exit happens at the
    // second check and fl_set is reported, whatever else is missing.
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.fl_set;
      FrameLayout flSet = ViewBindings.findChildViewById(rootView, id);
      if (flSet == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lottie_switch;
      LottieAnimationView lottieSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lottieSwitch == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BoldTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_notify_content;
      AppCompatTextView tvNotifyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyContent == null) {
        break missingId;
      }

      id = R.id.tv_notify_title;
      BoldTextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      BoldTextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      AppCompatImageView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only four of the ten views reach the constructor. cl_head, iv_icon and the four text views
      // are checked and then discarded, and the cast fails if the root is not a ConstraintLayout.
      return new ActivityNoticeGuide2Binding((ConstraintLayout) rootView, flSet, lottieSwitch,
          tvNext, tvSkip);
    }
    // The resource name resolves id to its full package:type/entry form, for example
    // com.bp.healthtracker:id/tv_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
