/*
 * Gives typed access to the R.layout.dialog_score_three_guide tree: an edit text, a close image,
 * five dot images and three text views, with a ConstraintLayout at the root. inflate creates the
 * tree and always delegates to bind, which resolves all ten children before anything is
 * constructed. A binding therefore either has every field set or is not created at all, and the
 * fields never change afterwards. getRoot gives callers the top view to place in a dialog or
 * container.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class DialogScoreThreeGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDot1;

  @NonNull
  public final AppCompatImageView ivDot2;

  @NonNull
  public final AppCompatImageView ivDot3;

  @NonNull
  public final AppCompatImageView ivDot4;

  @NonNull
  public final AppCompatImageView ivDot5;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvTipPrompt;

  /**
   * All eleven arguments come from bind, in the same order as its lookups, with the root first.
   */
  private DialogScoreThreeGuideBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText etView, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDot1, @NonNull AppCompatImageView ivDot2, @NonNull AppCompatImageView ivDot3, @NonNull AppCompatImageView ivDot4, @NonNull AppCompatImageView ivDot5, @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvOk, @NonNull AppCompatTextView tvTipPrompt) {
    this.rootView = rootView;
    this.etView = etView;
    this.ivClose = ivClose;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivDot3 = ivDot3;
    this.ivDot4 = ivDot4;
    this.ivDot5 = ivDot5;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTipPrompt = tvTipPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreThreeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching, so no parent LayoutParams are applied
    // to the root during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreThreeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching is done below, only when asked, so
    // the binding is built the same way either way.
    View root = inflater.inflate(R.layout.dialog_score_three_guide, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // parent without a null check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreThreeGuideBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in the same order as the fields: et_view first, then iv_close, the five
    // dots, tv_content, tv_ok and tv_tip_prompt. Each miss breaks out with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.et_view;
      // Only descendants of rootView are searched. A non-ViewGroup root makes every lookup return
      // null, so the very first check fails and et_view is reported.
      AppCompatEditText etView = ViewBindings.findChildViewById(rootView, id);
      if (etView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dot1;
      AppCompatImageView ivDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.iv_dot2;
      AppCompatImageView ivDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = R.id.iv_dot3;
      AppCompatImageView ivDot3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot3 == null) {
        break missingId;
      }

      id = R.id.iv_dot4;
      AppCompatImageView ivDot4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot4 == null) {
        break missingId;
      }

      id = R.id.iv_dot5;
      AppCompatImageView ivDot5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot5 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tip_prompt;
      AppCompatTextView tvTipPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvTipPrompt == null) {
        break missingId;
      }

      // Reached only with all ten views present. The cast requires the root of the inflated tree
      // to be a ConstraintLayout.
      return new DialogScoreThreeGuideBinding((ConstraintLayout) rootView, etView, ivClose, ivDot1, ivDot2, ivDot3, ivDot4, ivDot5, tvContent, tvOk, tvTipPrompt);
    }
    // Builds the message from the resource name of the first missing id. If only iv_dot3 is
    // absent, the lookups for dots 4 and 5 and the text views never run, and the message names
    // id/iv_dot3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
