/*
 * Inflates or binds R.layout.activity_notice_guide and returns a typed holder whose fields are
 * plain views plus one nested binding. Both inflate overloads hand the root to bind. bind resolves
 * nine ids in order and, for the last one, wraps the found view in
 * LayoutNative1PlaceholderBgC2Binding through that class's own bind. The holder is created only
 * when every lookup succeeds; otherwise the first missing id is reported in a
 * NullPointerException.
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

import com.bp.healthtracker.R;
import com.project.baseres.widget.BoldTextView;

/**
 * Typed view holder for R.layout.activity_notice_guide. Besides plain views it carries viewAd, a
 * nested binding over the view_ad subtree.
 */
public final class ActivityNoticeGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAllowBg;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final BoldTextView tvNext;

  @NonNull
  public final AppCompatTextView tvNoticeDesc;

  @NonNull
  public final AppCompatTextView tvSkip;

  /**
   * This is a nested holder built from the view_ad subtree, so views inside that subtree are
   * reached through this object rather than as fields of this class.
   */
  @NonNull
  public final LayoutNative1PlaceholderBgC2Binding viewAd;

  public ActivityNoticeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAllowBg, @NonNull AppCompatTextView tvDesc,
      @NonNull BoldTextView tvNext, @NonNull AppCompatTextView tvNoticeDesc,
      @NonNull AppCompatTextView tvSkip, @NonNull LayoutNative1PlaceholderBgC2Binding viewAd) {
    this.rootView = rootView;
    this.ivAllowBg = ivAllowBg;
    this.tvDesc = tvDesc;
    this.tvNext = tvNext;
    this.tvNoticeDesc = tvNoticeDesc;
    this.tvSkip = tvSkip;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than through the inflater, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notice_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break exits with id naming the view that failed.
    // Example: if tv_notice_allow is absent, the sixth check breaks and that id is reported, even
    // if view_ad is missing as well.
    missingId: {
      id = R.id.cl_guide;
      ConstraintLayout clGuide = ViewBindings.findChildViewById(rootView, id);
      if (clGuide == null) {
        break missingId;
      }

      id = R.id.iv_allow_bg;
      AppCompatImageView ivAllowBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAllowBg == null) {
        break missingId;
      }

      id = R.id.iv_notice_icon;
      AppCompatImageView ivNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BoldTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_notice_allow;
      BoldTextView tvNoticeAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeAllow == null) {
        break missingId;
      }

      id = R.id.tv_notice_desc;
      AppCompatTextView tvNoticeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDesc == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view_ad;
      // The view is found here as a plain View and then passed as the root to the nested binding's
      // bind. This happens only after the eight earlier ids have all resolved.
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      LayoutNative1PlaceholderBgC2Binding binding_viewAd = LayoutNative1PlaceholderBgC2Binding.bind(viewAd);

      // Of the nine views, cl_guide, iv_notice_icon and tv_notice_allow are required but not kept,
      // and the cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new ActivityNoticeGuideBinding((ConstraintLayout) rootView, ivAllowBg, tvDesc, tvNext,
          tvNoticeDesc, tvSkip, binding_viewAd);
    }
    // getResourceName turns id into package:type/entry, for example
    // com.bp.healthtracker:id/view_ad, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
