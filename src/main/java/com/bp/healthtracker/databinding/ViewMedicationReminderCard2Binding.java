/*
 * Holds direct references to the root and four child views of the view_medication_reminder_card2
 * layout. Callers get an instance from bind, either with a root they already inflated or through
 * the inflate overloads, which inflate the layout first. bind looks up each child by ID and stops
 * at the first one that is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class ViewMedicationReminderCard2Binding implements ViewBinding {
  /**
   * bind casts whatever root it receives to ConstraintLayout, so a layout whose root is another
   * type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final AppCompatTextView tvTake;

  @NonNull
  public final LinearLayout llFinishAll;

  public ViewMedicationReminderCard2Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvMore, @NonNull RecyclerView rvItem, @NonNull AppCompatTextView tvTake, @NonNull LinearLayout llFinishAll) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.rvItem = rvItem;
    this.tvTake = tvTake;
    this.llFinishAll = llFinishAll;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMedicationReminderCard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMedicationReminderCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.view_medication_reminder_card2, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMedicationReminderCard2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the ID that failed; for
    // example, if rv_item is absent, the message names the rv_item resource.
    missingId: {
      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_take;
      AppCompatTextView tvTake = ViewBindings.findChildViewById(rootView, id);
      if (tvTake == null) {
        break missingId;
      }

      id = R.id.ll_finish_all;
      LinearLayout llFinishAll = ViewBindings.findChildViewById(rootView, id);
      if (llFinishAll == null) {
        break missingId;
      }

      return new ViewMedicationReminderCard2Binding((ConstraintLayout) rootView, tvMore, rvItem, tvTake, llFinishAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
