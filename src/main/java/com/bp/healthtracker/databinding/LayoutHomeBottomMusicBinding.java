/*
 * Binds R.layout.layout_home_bottom_music, the largest holder here with twelve child views: seven
 * image views, a LinearLayout, a nested ConstraintLayout, two texts and a plain View. inflate
 * creates the tree and passes its root to bind, which resolves each ID in field order and builds
 * the holder only if all twelve exist. The fields are final and public, so callers reach the views
 * directly but cannot swap them.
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

public final class LayoutHomeBottomMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final AppCompatImageView btnPrev;

  @NonNull
  public final AppCompatImageView btnStart;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final AppCompatImageView ivBed;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivMusic;

  @NonNull
  public final ConstraintLayout layoutSleep;

  @NonNull
  public final AppCompatTextView tvElapsed;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as a plain View, so a view of any class with v_mask passes, while the other fields need
   * their declared widget type.
   */
  @NonNull
  public final View vMask;

  /**
   * Argument order must match the call at the end of bind. Many neighbouring parameters share a
   * type, so a swap still compiles and binds the wrong view.
   */
  private LayoutHomeBottomMusicBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnNext, @NonNull AppCompatImageView btnPrev, @NonNull AppCompatImageView btnStart, @NonNull LinearLayout controlsLayout, @NonNull AppCompatImageView ivBed, @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivMusic, @NonNull ConstraintLayout layoutSleep, @NonNull AppCompatTextView tvElapsed, @NonNull AppCompatTextView tvTitle, @NonNull View vMask) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.btnStart = btnStart;
    this.controlsLayout = controlsLayout;
    this.ivBed = ivBed;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivMusic = ivMusic;
    this.layoutSleep = layoutSleep;
    this.tvElapsed = tvElapsed;
    this.tvTitle = tvTitle;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBottomMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBottomMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the value bind receives stays this layout's root; an
    // attaching inflate would return the parent instead. The manual addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.layout_home_bottom_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBottomMusicBinding bind(@NonNull View rootView) {
    int id;
    // All twelve lookups share one exit: the first null breaks out with id naming that view. For
    // example, with btn_next present and btn_prev absent, the error names btn_prev even if later
    // IDs are also missing.
    missingId: {
      id = R.id.btn_next;
      AppCompatImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      AppCompatImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btn_start;
      AppCompatImageView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.controls_layout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.iv_bed;
      AppCompatImageView ivBed = ViewBindings.findChildViewById(rootView, id);
      if (ivBed == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_music;
      AppCompatImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      // Found as a descendant of the root like the rest; nothing here requires it to be a direct
      // child.
      id = R.id.layout_sleep;
      ConstraintLayout layoutSleep = ViewBindings.findChildViewById(rootView, id);
      if (layoutSleep == null) {
        break missingId;
      }

      id = R.id.tv_elapsed;
      AppCompatTextView tvElapsed = ViewBindings.findChildViewById(rootView, id);
      if (tvElapsed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new LayoutHomeBottomMusicBinding((ConstraintLayout) rootView, btnNext, btnPrev, btnStart, controlsLayout, ivBed, ivBg, ivCover, ivMusic, layoutSleep, tvElapsed, tvTitle, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, with the failed ID's resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
