/*
 * Binds the activity_step_set layout, whose root is a NestedScrollView, to typed references. These
 * are two edit texts, image views named for adding and reducing each value, save and cancel texts
 * for each, a custom-step row and a RecyclerView. inflate creates the tree and always calls bind.
 * bind checks twenty ids in alphabetical order below the root and passes thirteen of the found
 * views to the constructor. The other seven lookups only have to succeed. If any of the twenty is
 * absent, bind throws a NullPointerException naming the first one in that order.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class ActivityStepSetBinding implements ViewBinding {
  /**
   * NestedScrollView holds at most one direct child, so every other view here sits inside that
   * child. ViewBindings.findChildViewById searches the root's descendants, not the root itself.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * This field and the next are AppCompatEditText views. bind only locates them; it reads no text
   * and applies no input limits.
   */
  @NonNull
  public final AppCompatEditText etHeight;

  @NonNull
  public final AppCompatEditText etWeight;

  @NonNull
  public final AppCompatImageView ivHeightAdd;

  @NonNull
  public final AppCompatImageView ivHeightReduce;

  @NonNull
  public final AppCompatImageView ivWeightAdd;

  @NonNull
  public final AppCompatImageView ivWeightReduce;

  @NonNull
  public final LinearLayout llCustomStep;

  /**
   * bind only locates this RecyclerView; it sets no adapter, so nothing in this binding gives it
   * content.
   */
  @NonNull
  public final RecyclerView recyclerTarget;

  @NonNull
  public final AppCompatTextView tvCancelHeight;

  @NonNull
  public final AppCompatTextView tvCancelWeight;

  @NonNull
  public final AppCompatTextView tvCustomStep;

  @NonNull
  public final AppCompatTextView tvSaveHeight;

  @NonNull
  public final AppCompatTextView tvSaveWeight;

  /**
   * The constructor only stores references and performs no lookups; calling it directly skips
   * every presence check that bind makes.
   */
  public ActivityStepSetBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatEditText etHeight, @NonNull AppCompatEditText etWeight,
      @NonNull AppCompatImageView ivHeightAdd, @NonNull AppCompatImageView ivHeightReduce,
      @NonNull AppCompatImageView ivWeightAdd, @NonNull AppCompatImageView ivWeightReduce,
      @NonNull LinearLayout llCustomStep, @NonNull RecyclerView recyclerTarget,
      @NonNull AppCompatTextView tvCancelHeight, @NonNull AppCompatTextView tvCancelWeight,
      @NonNull AppCompatTextView tvCustomStep, @NonNull AppCompatTextView tvSaveHeight,
      @NonNull AppCompatTextView tvSaveWeight) {
    this.rootView = rootView;
    this.etHeight = etHeight;
    this.etWeight = etWeight;
    this.ivHeightAdd = ivHeightAdd;
    this.ivHeightReduce = ivHeightReduce;
    this.ivWeightAdd = ivWeightAdd;
    this.ivWeightReduce = ivWeightReduce;
    this.llCustomStep = llCustomStep;
    this.recyclerTarget = recyclerTarget;
    this.tvCancelHeight = tvCancelHeight;
    this.tvCancelWeight = tvCancelWeight;
    this.tvCustomStep = tvCustomStep;
    this.tvSaveHeight = tvSaveHeight;
    this.tvSaveWeight = tvSaveWeight;
  }

  /**
   * Returned as View although the field is a NestedScrollView; callers needing scroll methods can
   * read rootView directly.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attachment is done separately below; a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_step_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepSetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the missing view. The order is
    // alphabetical, so if both iv_weight_bg and tv_weight_unit were absent, iv_weight_bg would be
    // reported.
    missingId: {
      id = R.id.et_height;
      AppCompatEditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_weight;
      AppCompatEditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.iv_height_add;
      AppCompatImageView ivHeightAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivHeightAdd == null) {
        break missingId;
      }

      // Required but not kept as a field; its absence still aborts binding, as with the title and
      // unit views checked later.
      id = R.id.iv_height_bg;
      LinearLayout ivHeightBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeightBg == null) {
        break missingId;
      }

      id = R.id.iv_height_reduce;
      AppCompatImageView ivHeightReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivHeightReduce == null) {
        break missingId;
      }

      id = R.id.iv_weight_add;
      AppCompatImageView ivWeightAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightAdd == null) {
        break missingId;
      }

      id = R.id.iv_weight_bg;
      LinearLayout ivWeightBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightBg == null) {
        break missingId;
      }

      id = R.id.iv_weight_reduce;
      AppCompatImageView ivWeightReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightReduce == null) {
        break missingId;
      }

      id = R.id.ll_custom_step;
      LinearLayout llCustomStep = ViewBindings.findChildViewById(rootView, id);
      if (llCustomStep == null) {
        break missingId;
      }

      // Found through a descendant search like the other views; its type must be RecyclerView, or
      // the assignment throws ClassCastException.
      id = R.id.recycler_target;
      RecyclerView recyclerTarget = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTarget == null) {
        break missingId;
      }

      id = R.id.tv_cancel_height;
      AppCompatTextView tvCancelHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelHeight == null) {
        break missingId;
      }

      id = R.id.tv_cancel_weight;
      AppCompatTextView tvCancelWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelWeight == null) {
        break missingId;
      }

      id = R.id.tv_custom_step;
      AppCompatTextView tvCustomStep = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomStep == null) {
        break missingId;
      }

      // This lookup and the three title and unit lookups after tv_save_weight only confirm that
      // the views exist; none reaches the constructor.
      id = R.id.tv_height_title;
      AppCompatTextView tvHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_height_unit;
      AppCompatTextView tvHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_save_height;
      AppCompatTextView tvSaveHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveHeight == null) {
        break missingId;
      }

      id = R.id.tv_save_weight;
      AppCompatTextView tvSaveWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveWeight == null) {
        break missingId;
      }

      id = R.id.tv_target_title;
      AppCompatTextView tvTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_title;
      AppCompatTextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      AppCompatTextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView, matching the rootView field;
      // another root type throws ClassCastException.
      return new ActivityStepSetBinding((NestedScrollView) rootView, etHeight, etWeight, ivHeightAdd,
          ivHeightReduce, ivWeightAdd, ivWeightReduce, llCustomStep, recyclerTarget, tvCancelHeight,
          tvCancelWeight, tvCustomStep, tvSaveHeight, tvSaveWeight);
    }
    // The message gives the id as package:type/entry, for example
    // com.bp.healthtracker:id/et_height, taken from the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
