/*
 * Binds the view_medication_reminder_card layout: its ConstraintLayout root and seven children,
 * which are two images, a nested ConstraintLayout, two RecyclerViews and two LinearLayouts. The
 * inflate overloads inflate the layout and pass the root to bind, which can also be called
 * directly on an existing view. bind fetches the children in declaration order and throws on the
 * first absent ID, so an instance exists only when all seven are found.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class ViewMedicationReminderCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivReminderTip;

  @NonNull
  public final AppCompatImageView ivTimeTip;

  /**
   * A ConstraintLayout found by ID below the root, separate from rootView; both fields have the
   * same type, so the two are easy to confuse.
   */
  @NonNull
  public final ConstraintLayout medicationReminderCard;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final RecyclerView rvMedication;

  @NonNull
  public final LinearLayout llFinishAll;

  @NonNull
  public final LinearLayout llEmpty;

  public ViewMedicationReminderCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivReminderTip, @NonNull AppCompatImageView ivTimeTip, @NonNull ConstraintLayout medicationReminderCard, @NonNull RecyclerView rvTime, @NonNull RecyclerView rvMedication, @NonNull LinearLayout llFinishAll, @NonNull LinearLayout llEmpty) {
    this.rootView = rootView;
    this.ivReminderTip = ivReminderTip;
    this.ivTimeTip = ivTimeTip;
    this.medicationReminderCard = medicationReminderCard;
    this.rvTime = rvTime;
    this.rvMedication = rvMedication;
    this.llFinishAll = llFinishAll;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMedicationReminderCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMedicationReminderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, if given, only shapes the root's layout params,
    // and attachToParent decides the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_medication_reminder_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMedicationReminderCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID into id first, so the statement after this block reports the exact
    // view that was missing; for example, a layout lacking ll_empty passes the first six checks
    // and fails naming ll_empty.
    missingId: {
      id = R.id.iv_reminder_tip;
      AppCompatImageView ivReminderTip = ViewBindings.findChildViewById(rootView, id);
      if (ivReminderTip == null) {
        break missingId;
      }

      id = R.id.iv_time_tip;
      AppCompatImageView ivTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeTip == null) {
        break missingId;
      }

      id = R.id.medication_reminder_card;
      ConstraintLayout medicationReminderCard = ViewBindings.findChildViewById(rootView, id);
      if (medicationReminderCard == null) {
        break missingId;
      }

      id = R.id.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.rv_medication;
      RecyclerView rvMedication = ViewBindings.findChildViewById(rootView, id);
      if (rvMedication == null) {
        break missingId;
      }

      id = R.id.ll_finish_all;
      LinearLayout llFinishAll = ViewBindings.findChildViewById(rootView, id);
      if (llFinishAll == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a ConstraintLayout; the children were
      // searched beneath it.
      return new ViewMedicationReminderCardBinding((ConstraintLayout) rootView, ivReminderTip, ivTimeTip, medicationReminderCard, rvTime, rvMedication, llFinishAll, llEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
