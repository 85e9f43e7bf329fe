/*
 * Binds R.layout.dialog_score_second_guide to typed fields: a close image, five star images, and
 * cancel and ok text views under a ConstraintLayout root. The inflate overloads create the view
 * tree and hand it to bind. bind looks up each required child in a fixed order, and it either
 * builds the binding or throws on the first view it cannot find. After construction nothing is
 * reassigned, so callers can keep the binding as long as the views live.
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

public final class DialogScoreSecondGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivStar1;

  @NonNull
  public final AppCompatImageView ivStar2;

  @NonNull
  public final AppCompatImageView ivStar3;

  @NonNull
  public final AppCompatImageView ivStar4;

  @NonNull
  public final AppCompatImageView ivStar5;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvOk;

  /**
   * Only bind calls this, after it has confirmed that all eight children exist, so none of the
   * stored fields is null.
   */
  private DialogScoreSecondGuideBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivStar1, @NonNull AppCompatImageView ivStar2, @NonNull AppCompatImageView ivStar3, @NonNull AppCompatImageView ivStar4, @NonNull AppCompatImageView ivStar5, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreSecondGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller is left to add getRoot() to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreSecondGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when the caller asked to attach. Giving the parent
    // still lets the inflater size the root using the parent's LayoutParams type.
    View root = inflater.inflate(R.layout.dialog_score_second_guide, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreSecondGuideBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is close, star1 to star5, cancel, then ok. If both tv_cancel and tv_ok are
    // missing, only tv_cancel is reported, because the block is left at the first miss.
    missingId: {
      id = R.id.iv_close;
      // The result type comes from the assignment target. A view with this id but a different
      // class fails with ClassCastException rather than a null.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_star1;
      AppCompatImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star2;
      AppCompatImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star3;
      AppCompatImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star4;
      AppCompatImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.iv_star5;
      AppCompatImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded. rootView must itself be a ConstraintLayout or
      // the cast throws.
      return new DialogScoreSecondGuideBinding((ConstraintLayout) rootView, ivClose, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5, tvCancel, tvOk);
    }
    // id still holds the failing lookup. A missing tv_ok, for example, produces "Missing required
    // view with ID: " followed by the name ending in id/tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
