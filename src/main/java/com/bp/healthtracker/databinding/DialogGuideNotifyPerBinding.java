/*
 * Exposes four children of the notify guide dialog layout, a LinearLayout and three text views,
 * through public fields, with a public root field and constructor as well. Both inflate methods
 * inflate the layout and pass it to bind, which finds each child by id and throws naming the first
 * absent one, so only instances built through bind have had their views checked.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class DialogGuideNotifyPerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final AppCompatTextView tvOpen;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView confirmButton;

  /**
   * Direct construction skips all lookups; the caller must supply views from the matching layout.
   */
  public DialogGuideNotifyPerBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llSet, @NonNull AppCompatTextView tvOpen, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView confirmButton) {
    this.rootView = rootView;
    this.llSet = llSet;
    this.tvOpen = tvOpen;
    this.tvCancel = tvCancel;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideNotifyPerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideNotifyPerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below; a true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_guide_notify_per, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideNotifyPerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is ll_set, tv_open, tv_cancel, confirm_button; with the first three present and
    // confirm_button absent, id ends as R.id.confirm_button and the exception names it.
    missingId: {
      id = R.id.ll_set;
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.tv_open;
      AppCompatTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new DialogGuideNotifyPerBinding((ConstraintLayout) rootView, llSet, tvOpen, tvCancel, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
