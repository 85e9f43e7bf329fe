/*
 * Binds the layout_take_remind2 layout, a ConstraintLayout root with one MedicationReminderCard2
 * below it. The inflate overloads create the tree and pass it to bind. bind returns a new instance
 * when reminder_card is found and otherwise throws a NullPointerException naming that id.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.widget.MedicationReminderCard2;

public final class LayoutTakeRemind2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MedicationReminderCard2 reminderCard;

  private LayoutTakeRemind2Binding(@NonNull ConstraintLayout rootView, @NonNull MedicationReminderCard2 reminderCard) {
    this.rootView = rootView;
    this.reminderCard = reminderCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTakeRemind2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTakeRemind2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_take_remind2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTakeRemind2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reminder_card;
      // A view carrying reminder_card that is not a MedicationReminderCard2 fails this assignment
      // with a ClassCastException rather than reaching the null check.
      MedicationReminderCard2 reminderCard = ViewBindings.findChildViewById(rootView, id);
      if (reminderCard == null) {
        break missingId;
      }

      return new LayoutTakeRemind2Binding((ConstraintLayout) rootView, reminderCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
