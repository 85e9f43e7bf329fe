/*
 * Holds the ConstraintLayout root of activity_mark_treatment together with a back image, a name
 * text view, a RecyclerView and a mark text view. bind searches the four children in that order
 * and builds the holder only when all are found; otherwise it throws, naming the first absent id.
 * inflate produces the root and hands it to bind. The root field and the constructor are public,
 * so a holder can also be assembled from views passed in directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class ActivityMarkTreatmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final RecyclerView rvMedicine;

  @NonNull
  public final AppCompatTextView btnMark;

  public ActivityMarkTreatmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvName, @NonNull RecyclerView rvMedicine, @NonNull AppCompatTextView btnMark) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvName = tvName;
    this.rvMedicine = rvMedicine;
    this.btnMark = btnMark;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to be resolved against; the
    // three-argument form supplies one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mark_treatment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkTreatmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.rv_medicine;
      // A RecyclerView needs a layout manager and an adapter set by the caller before it shows
      // items; the binding only supplies the reference.
      RecyclerView rvMedicine = ViewBindings.findChildViewById(rootView, id);
      if (rvMedicine == null) {
        break missingId;
      }

      id = R.id.btn_mark;
      AppCompatTextView btnMark = ViewBindings.findChildViewById(rootView, id);
      if (btnMark == null) {
        break missingId;
      }

      return new ActivityMarkTreatmentBinding((ConstraintLayout) rootView, ivBack, tvName, rvMedicine, btnMark);
    }
    // The message is built from the resource entry name; for example, it names btn_mark when only
    // that last lookup fails after the other three succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
