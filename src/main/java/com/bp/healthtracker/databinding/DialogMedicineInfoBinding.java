/*
 * Binds the dialog_medicine_info layout to typed fields for four AppCompatEditText fields (tvName,
 * tvAll, tvOnce, tvUnit) and three text views (btnSave, btnCancel, btnDelete). The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up all seven children in
 * declaration order and builds the binding only if every one is found. Because the four tv fields
 * are edit texts, their text can be changed by the user.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class DialogMedicineInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText tvName;

  @NonNull
  public final AppCompatEditText tvAll;

  @NonNull
  public final AppCompatEditText tvOnce;

  @NonNull
  public final AppCompatEditText tvUnit;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnDelete;

  /**
   * This constructor is public and checks nothing. Only a binding built by bind is known to hold
   * views found under its own root.
   */
  public DialogMedicineInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText tvName, @NonNull AppCompatEditText tvAll, @NonNull AppCompatEditText tvOnce, @NonNull AppCompatEditText tvUnit, @NonNull AppCompatTextView btnSave, @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnDelete) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvAll = tvAll;
    this.tvOnce = tvOnce;
    this.tvUnit = tvUnit;
    this.btnSave = btnSave;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedicineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedicineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false, so this method, not the inflater, decides
    // whether to add it to parent.
    View root = inflater.inflate(R.layout.dialog_medicine_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedicineInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seven lookups run in order, and the first null ends the block. For example, if only
    // btn_delete is absent, the six earlier views are found and then discarded, and the error
    // names btn_delete.
    missingId: {
      id = R.id.tv_name;
      AppCompatEditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_all;
      AppCompatEditText tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_once;
      AppCompatEditText tvOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvOnce == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatEditText tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      return new DialogMedicineInfoBinding((ConstraintLayout) rootView, tvName, tvAll, tvOnce, tvUnit, btnSave, btnCancel, btnDelete);
    }
    // Only reached after a break. The message uses the full resource name of the id that was being
    // looked up, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
