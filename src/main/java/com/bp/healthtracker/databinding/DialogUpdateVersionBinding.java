/*
 * Lets dialog code reach the four text views of R.layout.dialog_update_version and their
 * ConstraintLayout root without its own findViewById calls. inflate builds the tree and always
 * ends in bind. bind looks up tv_version, tv_content, btn_cancel and btn_update in that order, and
 * it constructs the binding only when all four exist. The root field and the constructor are
 * public, and the fields are final.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

/**
 * Typed view holder for R.layout.dialog_update_version: version name, release notes and the cancel and update buttons.
 */
public final class DialogUpdateVersionBinding implements ViewBinding {
  /**
   * Public, and the same object getRoot returns. Code may read either one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnUpdate;

  /**
   * Public, so a binding can be made from arbitrary views. Only bind checks that they exist and
   * share one tree.
   */
  public DialogUpdateVersionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvVersion, @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnUpdate) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
    this.tvContent = tvContent;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent only affects the root's LayoutParams,
    // and attaching follows only on request.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each miss leaves this block with id set to that lookup. A tree with tv_version but no
    // tv_content reports id/tv_content, and the two buttons are not searched.
    missingId: {
      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_update;
      AppCompatTextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // All four text views were found. The cast requires the root of the tree to be a
      // ConstraintLayout.
      return new DialogUpdateVersionBinding((ConstraintLayout) rootView, tvVersion, tvContent, btnCancel, btnUpdate);
    }
    // getResourceName gives the package:id/entry form, so a missing update view yields a message
    // ending in id/btn_update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
