/*
 * Binds the sleep music player layout, rooted in a ConstraintLayout, to seventeen typed child
 * views: eight image views, five text views, a seek bar, a plain View, a LinearLayout and the
 * app's PlayControlView. bind resolves them in field order and throws a NullPointerException
 * naming the first missing id. There are no nested bindings here, so every field is a view found
 * directly under the root.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.fragment.home.view.PlayControlView;

public final class ActivitySleepMusicPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aleetLayer;

  /**
   * Typed as plain View, so any view class under v_mask is accepted; only its presence is checked.
   */
  @NonNull
  public final View vMask;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final AppCompatTextView tvTimePause;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivCoverNull;

  /**
   * Declared as AppCompatTextView despite its prefix, so the view under iv_music_name must be a
   * text view for bind's assignment to succeed.
   */
  @NonNull
  public final AppCompatTextView ivMusicName;

  @NonNull
  public final AppCompatTextView tvMusicTitle;

  @NonNull
  public final AppCompatSeekBar sb;

  @NonNull
  public final AppCompatTextView tvCurrentProgress;

  @NonNull
  public final AppCompatTextView tvTotalTime;

  @NonNull
  public final AppCompatImageView ivMode;

  @NonNull
  public final AppCompatImageView ivPrevious;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivList;

  @NonNull
  public final PlayControlView playBarView;

  /**
   * Public, with the arguments in the same order as the fields. Building an instance here skips
   * the id checks that bind performs.
   */
  public ActivitySleepMusicPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView aleetLayer, @NonNull View vMask, @NonNull LinearLayout llBack, @NonNull AppCompatTextView tvTimePause, @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivCoverNull, @NonNull AppCompatTextView ivMusicName, @NonNull AppCompatTextView tvMusicTitle, @NonNull AppCompatSeekBar sb, @NonNull AppCompatTextView tvCurrentProgress, @NonNull AppCompatTextView tvTotalTime, @NonNull AppCompatImageView ivMode, @NonNull AppCompatImageView ivPrevious, @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivList, @NonNull PlayControlView playBarView) {
    this.rootView = rootView;
    this.aleetLayer = aleetLayer;
    this.vMask = vMask;
    this.llBack = llBack;
    this.tvTimePause = tvTimePause;
    this.ivCover = ivCover;
    this.ivCoverNull = ivCoverNull;
    this.ivMusicName = ivMusicName;
    this.tvMusicTitle = tvMusicTitle;
    this.sb = sb;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvTotalTime = tvTotalTime;
    this.ivMode = ivMode;
    this.ivPrevious = ivPrevious;
    this.ivPlay = ivPlay;
    this.ivNext = ivNext;
    this.ivList = ivList;
    this.playBarView = playBarView;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the ConstraintLayout root, not the parent. addView
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sleep_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepMusicPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order sets which id is reported. For example, if both iv_cover and iv_play are
    // absent, iv_cover is reported, because it is tried first and the block exits there.
    missingId: {
      id = R.id.aleet_layer;
      AppCompatImageView aleetLayer = ViewBindings.findChildViewById(rootView, id);
      if (aleetLayer == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_time_pause;
      AppCompatTextView tvTimePause = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePause == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_null;
      AppCompatImageView ivCoverNull = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverNull == null) {
        break missingId;
      }

      id = R.id.iv_music_name;
      AppCompatTextView ivMusicName = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicName == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      AppCompatTextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.sb;
      AppCompatSeekBar sb = ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.tv_current_progress;
      AppCompatTextView tvCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      AppCompatTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      AppCompatImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      AppCompatImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_list;
      AppCompatImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.play_bar_view;
      // findChildViewById's result is cast to PlayControlView on this assignment, so a view of a
      // different class under play_bar_view throws ClassCastException rather than the missing-view
      // exception.
      PlayControlView playBarView = ViewBindings.findChildViewById(rootView, id);
      if (playBarView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; all seventeen children are
      // known non-null at this point.
      return new ActivitySleepMusicPlayerBinding((ConstraintLayout) rootView, aleetLayer, vMask, llBack, tvTimePause, ivCover, ivCoverNull, ivMusicName, tvMusicTitle, sb, tvCurrentProgress, tvTotalTime, ivMode, ivPrevious, ivPlay, ivNext, ivList, playBarView);
    }
    // The failed id is turned into its package:type/entry resource name, so the exception
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
