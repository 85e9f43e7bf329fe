/*
 * Gives typed access to R.layout.activity_notice_guide_full, built either by inflating the layout
 * or by binding a root that already exists. Both inflate overloads inflate without attaching,
 * optionally add the root to the given parent, and then call bind. bind walks twelve ids in a
 * fixed order, and the first one absent aborts the walk with a NullPointerException that carries
 * its resource name. Only when all twelve are found does it build the holder, keeping four of
 * those views and the root.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.project.baseres.widget.BoldTextView;

/**
 * Typed view holder for R.layout.activity_notice_guide_full. Twelve ids must resolve, yet only
 * flSet1, flSet2, tvNext and tvSkip are kept beside the root.
 */
public final class ActivityNoticeGuideFullBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is typed as FrameLayout, while flSet2 is a ConstraintLayout, so the two cannot be handled
   * through one container type without a cast.
   */
  @NonNull
  public final FrameLayout flSet1;

  @NonNull
  public final ConstraintLayout flSet2;

  @NonNull
  public final BoldTextView tvNext;

  /**
   * Despite its name, this field is typed as AppCompatImageView, matching the type looked up for
   * tv_skip in bind.
   */
  @NonNull
  public final AppCompatImageView tvSkip;

  public ActivityNoticeGuideFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSet1, @NonNull ConstraintLayout flSet2, @NonNull BoldTextView tvNext,
      @NonNull AppCompatImageView tvSkip) {
    this.rootView = rootView;
    this.flSet1 = flSet1;
    this.flSet2 = flSet2;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeGuideFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeGuideFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout params; adding the root
    // is done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notice_guide_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeGuideFullBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out leaves the failing id for the message.
    // Example: if fl_set_2 is missing, the third check breaks and fl_set_2 is reported, whatever
    // the other nine ids hold.
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.fl_set_1;
      FrameLayout flSet1 = ViewBindings.findChildViewById(rootView, id);
      if (flSet1 == null) {
        break missingId;
      }

      id = R.id.fl_set_2;
      ConstraintLayout flSet2 = ViewBindings.findChildViewById(rootView, id);
      if (flSet2 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_set;
      // ll_set must be a LinearLayout and must be present, but it is found only to pass this check
      // and is never stored.
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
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

      id = R.id.tv_set_title;
      BoldTextView tvSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTitle == null) {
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

      // Eight of the twelve views are discarded here, and the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityNoticeGuideFullBinding((ConstraintLayout) rootView, flSet1, flSet2, tvNext,
          tvSkip);
    }
    // The resource name is built from id, for example com.bp.healthtracker:id/ll_set, and appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
