/*
 * Holds typed references to the views of R.layout.layout_sleep_analyzing: a ConstraintLayout root
 * with two text buttons, five image views, two linear containers and two text views. Callers
 * either inflate the layout through one of the inflate methods or hand an inflated root to bind,
 * and both paths end in bind. bind looks up every child by id and throws on the first one that is
 * absent. The constructor is private, so bind is the only way to get an instance, and every field
 * of one is set and non-null.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class LayoutSleepAnalyzingBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnQuit;

  @NonNull
  public final AppCompatTextView btnTest;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivPlayMode;

  @NonNull
  public final AppCompatImageView ivPrevious;

  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final AppCompatTextView tvAlarm;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutSleepAnalyzingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnQuit, @NonNull AppCompatTextView btnTest, @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivPlayMode, @NonNull AppCompatImageView ivPrevious, @NonNull LinearLayout llAlarm, @NonNull LinearLayout llMusic, @NonNull AppCompatTextView tvAlarm, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnQuit = btnQuit;
    this.btnTest = btnTest;
    this.ivCover = ivCover;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPlayMode = ivPlayMode;
    this.ivPrevious = ivPrevious;
    this.llAlarm = llAlarm;
    this.llMusic = llMusic;
    this.tvAlarm = tvAlarm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepAnalyzingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to build layout params from,
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepAnalyzingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's layout params. attachToRoot
    // stays false so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.layout_sleep_analyzing, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepAnalyzingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any null lookup breaks out of this labeled block. Only reaching its end returns a binding,
    // so the code after the block runs only on failure.
    missingId: {
      id = R.id.btn_quit;
      AppCompatTextView btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.btn_test;
      AppCompatTextView btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_mode;
      AppCompatImageView ivPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMode == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      AppCompatImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ll_alarm;
      LinearLayout llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      AppCompatTextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // here, even though every child lookup succeeded.
      return new LayoutSleepAnalyzingBinding((ConstraintLayout) rootView, btnQuit, btnTest, ivCover, ivNext, ivPlay, ivPlayMode, ivPrevious, llAlarm, llMusic, tvAlarm, tvTitle);
    }
    // Example: if iv_play is missing, the lookups from btn_quit through iv_next succeed and the
    // break leaves id at R.id.iv_play. The message is then the prefix plus that id's full name, of
    // the form package:id/iv_play. Later views are never searched, so only the first missing one
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
