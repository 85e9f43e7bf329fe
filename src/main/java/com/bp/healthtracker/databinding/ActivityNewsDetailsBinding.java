/*
 * Inflates or binds the news details layout and exposes its root plus eight required views as
 * public fields. Unlike the other bindings here, layoutRoot is not looked up by id: bind sets it
 * to the root itself cast to ConstraintLayout, so rootView and layoutRoot always refer to the same
 * object. The remaining seven views are found in a fixed order, and the first one missing stops
 * the lookup and is named in the thrown exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityNewsDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatImageView ivToolbarBack;

  @NonNull
  public final AppCompatTextView tvUrl;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final FrameLayout flVoice;

  @NonNull
  public final AppCompatImageView ivVoicePlay;

  @NonNull
  public final AppCompatImageView ivVoicePause;

  /**
   * Declared as a FloatingActionButton, so the view at R.id.iv_top must be of that class, or the
   * lookup's generic cast fails with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton ivTop;

  /**
   * Bound as a FrameLayout here, whereas ActivityMeasureResultBinding binds the same id name as a
   * RelativeLayout.
   */
  @NonNull
  public final FrameLayout bannerAd;

  /**
   * Public; bind is the path that checks every view is present before calling it.
   */
  public ActivityNewsDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutRoot, @NonNull AppCompatImageView ivToolbarBack, @NonNull AppCompatTextView tvUrl, @NonNull RecyclerView contentRv, @NonNull FrameLayout flVoice, @NonNull AppCompatImageView ivVoicePlay, @NonNull AppCompatImageView ivVoicePause, @NonNull FloatingActionButton ivTop, @NonNull FrameLayout bannerAd) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.ivToolbarBack = ivToolbarBack;
    this.tvUrl = tvUrl;
    this.contentRv = contentRv;
    this.flVoice = flVoice;
    this.ivVoicePlay = ivVoicePlay;
    this.ivVoicePause = ivVoicePause;
    this.ivTop = ivTop;
    this.bannerAd = bannerAd;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails at once with
      // ClassCastException, before any missing child is reported.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;
      id = R.id.iv_toolbar_back;
      AppCompatImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.tv_url;
      AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      // fl_voice and the two voice icons are checked as three separate ids, so any one of them
      // absent fails the whole bind.
      id = R.id.fl_voice;
      FrameLayout flVoice = ViewBindings.findChildViewById(rootView, id);
      if (flVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice_play;
      AppCompatImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      id = R.id.iv_voice_pause;
      AppCompatImageView ivVoicePause = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePause == null) {
        break missingId;
      }

      id = R.id.iv_top;
      FloatingActionButton ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView; it is the same object already held in
      // layoutRoot.
      return new ActivityNewsDetailsBinding((ConstraintLayout) rootView, layoutRoot, ivToolbarBack, tvUrl, contentRv, flVoice, ivVoicePlay, ivVoicePause, ivTop, bannerAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
