/*
 * Gives typed access to the views of R.layout.activity_notice_edit, either by inflating the layout
 * or by binding a root that is already inflated. Both inflate overloads delegate to bind, which
 * checks eight ids one after another. It returns a holder that carries the root, ivAddBg and
 * viewListMeasure, while the five other views must exist but are dropped once found. A missing id
 * stops the chain at that point and surfaces as a NullPointerException that names it.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

/**
 * Typed view holder for R.layout.activity_notice_edit. It exposes the root, ivAddBg and the
 * viewListMeasure list.
 */
public final class ActivityNoticeEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddBg;

  /**
   * This is the last id checked, so it is reached only when all seven earlier views exist.
   */
  @NonNull
  public final RecyclerView viewListMeasure;

  public ActivityNoticeEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAddBg, @NonNull RecyclerView viewListMeasure) {
    this.rootView = rootView;
    this.ivAddBg = ivAddBg;
    this.viewListMeasure = viewListMeasure;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only supplies layout params; the root is added by hand below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notice_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeEditBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as a forward jump: every step stores its id before the lookup, so
    // on a break id still holds the id that failed. Example: if iv_heart_line is absent, the block
    // exits at the second check, and the message names iv_heart_line even when later ids are
    // absent too.
    missingId: {
      id = R.id.iv_add_bg;
      AppCompatImageView ivAddBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBg == null) {
        break missingId;
      }

      id = R.id.iv_heart_line;
      ImageView ivHeartLine = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartLine == null) {
        break missingId;
      }

      id = R.id.iv_measure_Add;
      AppCompatImageView ivMeasureAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasureAdd == null) {
        break missingId;
      }

      id = R.id.iv_measure_bg;
      AppCompatImageView ivMeasureBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasureBg == null) {
        break missingId;
      }

      id = R.id.iv_measure_space;
      AppCompatImageView ivMeasureSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasureSpace == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      AppCompatTextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.tv_measure_add;
      AppCompatTextView tvMeasureAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureAdd == null) {
        break missingId;
      }

      id = R.id.view_list_measure;
      RecyclerView viewListMeasure = ViewBindings.findChildViewById(rootView, id);
      if (viewListMeasure == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another class throws
      // ClassCastException even after all eight lookups succeed.
      return new ActivityNoticeEditBinding((ConstraintLayout) rootView, ivAddBg, viewListMeasure);
    }
    // getResourceName yields the package:type/entry name, for example
    // com.bp.healthtracker:id/iv_add_bg, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
