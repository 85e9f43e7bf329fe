/*
 * Gives typed access to the seven views of the dialog_water_target_complete layout: a close icon,
 * a content container and five text views. The inflate overloads create the tree and pass it to
 * bind. bind looks the views up in a fixed order and either returns a fully populated instance or
 * throws, naming the first id it could not find. Fields and the constructor are public, so an
 * instance built directly skips those checks.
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

public final class DialogWaterTargetCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatTextView tvCapacity;

  @NonNull
  public final AppCompatTextView tvDrinkAmount;

  @NonNull
  public final AppCompatTextView tvDrinkInfo;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvNotNow;

  public DialogWaterTargetCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull ConstraintLayout clContent, @NonNull AppCompatTextView tvCapacity, @NonNull AppCompatTextView tvDrinkAmount, @NonNull AppCompatTextView tvDrinkInfo, @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvNotNow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.clContent = clContent;
    this.tvCapacity = tvCapacity;
    this.tvDrinkAmount = tvDrinkAmount;
    this.tvDrinkInfo = tvDrinkInfo;
    this.tvShare = tvShare;
    this.tvNotNow = tvNotNow;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaterTargetCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaterTargetCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true and is added by hand
    // afterward, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_water_target_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaterTargetCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup leaves this labelled block on null, skipping the return and reaching the
    // exception code below.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // clContent is found by searching from rootView, not from inside another view, so the text
      // views after it are found whether or not they sit inside this container.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tv_capacity;
      AppCompatTextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tv_drink_amount;
      AppCompatTextView tvDrinkAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkAmount == null) {
        break missingId;
      }

      id = R.id.tv_drink_info;
      AppCompatTextView tvDrinkInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkInfo == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all seven views were found.
      id = R.id.tv_not_now;
      AppCompatTextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      return new DialogWaterTargetCompleteBinding((ConstraintLayout) rootView, ivClose, clContent, tvCapacity, tvDrinkAmount, tvDrinkInfo, tvShare, tvNotNow);
    }
    // For example, if tv_share were missing, id would still equal R.id.tv_share here and the
    // message would end with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
