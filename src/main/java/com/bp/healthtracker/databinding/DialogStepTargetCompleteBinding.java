/*
 * Exposes the R.layout.dialog_step_target_complete tree as typed fields: the root, a close image,
 * a nested content ConstraintLayout, a StepArcProgressBar and six text views. inflate always
 * returns through bind, which looks up the nine children in order and stops at the first one
 * missing. The constructor and rootView are public, and every field is final once it is set.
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
import com.bp.healthtracker.ui.widget.StepArcProgressBar;

public final class DialogStepTargetCompleteBinding implements ViewBinding {
  /**
   * Public, and the same view that getRoot returns. It is the outer layout, distinct from
   * clContent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * A second ConstraintLayout found by id inside the root. It is a descendant, not the root
   * itself, because findChildViewById does not match rootView.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final StepArcProgressBar pb;

  @NonNull
  public final AppCompatTextView tvStepGoal;

  @NonNull
  public final AppCompatTextView tvRoundBreakTime;

  @NonNull
  public final AppCompatTextView tvSegment;

  @NonNull
  public final AppCompatTextView tvCalorie;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvNotNow;

  /**
   * Public, so a binding can be built directly. Only bind verifies that each view exists and has
   * the expected class.
   */
  public DialogStepTargetCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull ConstraintLayout clContent, @NonNull StepArcProgressBar pb, @NonNull AppCompatTextView tvStepGoal, @NonNull AppCompatTextView tvRoundBreakTime, @NonNull AppCompatTextView tvSegment, @NonNull AppCompatTextView tvCalorie, @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvNotNow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.clContent = clContent;
    this.pb = pb;
    this.tvStepGoal = tvStepGoal;
    this.tvRoundBreakTime = tvRoundBreakTime;
    this.tvSegment = tvSegment;
    this.tvCalorie = tvCalorie;
    this.tvShare = tvShare;
    this.tvNotNow = tvNotNow;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStepTargetCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStepTargetCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent, when present, only supplies the LayoutParams type
    // for the root.
    View root = inflater.inflate(R.layout.dialog_step_target_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStepTargetCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Nine lookups in a fixed order, ending with tv_share and tv_not_now. Because the block is
    // left at the first null, a tree missing both tv_calorie and tv_share reports only tv_calorie.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.cl_content;
      // A child with id cl_content that is not a ConstraintLayout throws ClassCastException here
      // rather than returning null.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.pb;
      StepArcProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_step_goal;
      AppCompatTextView tvStepGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvStepGoal == null) {
        break missingId;
      }

      id = R.id.tv_round_break_time;
      AppCompatTextView tvRoundBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundBreakTime == null) {
        break missingId;
      }

      id = R.id.tv_segment;
      AppCompatTextView tvSegment = ViewBindings.findChildViewById(rootView, id);
      if (tvSegment == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      AppCompatTextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_not_now;
      AppCompatTextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      // Reached only with all nine children present. The root itself must be a ConstraintLayout or
      // the cast fails.
      return new DialogStepTargetCompleteBinding((ConstraintLayout) rootView, ivClose, clContent, pb, tvStepGoal, tvRoundBreakTime, tvSegment, tvCalorie, tvShare, tvNotNow);
    }
    // id holds the lookup that failed, so a missing tv_not_now produces a message ending in
    // id/tv_not_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
