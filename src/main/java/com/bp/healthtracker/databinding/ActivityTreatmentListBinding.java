/*
 * Binds an activity_treatment_list layout, rooted in a ConstraintLayout, to two LinearLayouts, a
 * RecyclerView, three AppCompatTextViews and a ViewStub. Here rootView and the constructor are
 * public, so code may also build an instance directly; in that case no id lookup or null check
 * takes place. Through bind, every field is non-null.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class ActivityTreatmentListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNotify;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final RecyclerView rvTreatment;

  @NonNull
  public final AppCompatTextView btnAdd;

  @NonNull
  public final AppCompatTextView btnEdit;

  @NonNull
  public final AppCompatTextView btnDelete;

  /**
   * Holds the ViewStub as it was found during bind. ViewStub.inflate removes the stub from its
   * parent, so after inflation this reference no longer points into the visible hierarchy.
   */
  @NonNull
  public final ViewStub vsEmpty;

  /**
   * Public, unlike the private constructors elsewhere; values passed here bypass the lookups and
   * checks in bind.
   */
  public ActivityTreatmentListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llNotify, @NonNull LinearLayout llData, @NonNull RecyclerView rvTreatment, @NonNull AppCompatTextView btnAdd, @NonNull AppCompatTextView btnEdit, @NonNull AppCompatTextView btnDelete, @NonNull ViewStub vsEmpty) {
    this.rootView = rootView;
    this.llNotify = llNotify;
    this.llData = llData;
    this.rvTreatment = rvTreatment;
    this.btnAdd = btnAdd;
    this.btnEdit = btnEdit;
    this.btnDelete = btnDelete;
    this.vsEmpty = vsEmpty;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreatmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreatmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived LayoutParams without
    // adding it.
    View root = inflater.inflate(R.layout.activity_treatment_list, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreatmentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves id on the failed lookup, so the message names the first missing view.
    missingId: {
      id = R.id.ll_notify;
      LinearLayout llNotify = ViewBindings.findChildViewById(rootView, id);
      if (llNotify == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.rv_treatment;
      RecyclerView rvTreatment = ViewBindings.findChildViewById(rootView, id);
      if (rvTreatment == null) {
        break missingId;
      }

      id = R.id.btn_add;
      AppCompatTextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      AppCompatTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.vs_empty;
      ViewStub vsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vsEmpty == null) {
        break missingId;
      }

      // Three AppCompatTextViews are passed in a row, so swapping btnEdit and btnDelete would
      // compile but wire the wrong views.
      return new ActivityTreatmentListBinding((ConstraintLayout) rootView, llNotify, llData, rvTreatment, btnAdd, btnEdit, btnDelete, vsEmpty);
    }
    // For example, if btn_edit were absent, the four lookups before it pass and the message names
    // btn_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
