/*
 * Binds the layout_take_remind_card layout, a FrameLayout root with a single
 * MedicationReminderCard below it. Inflation goes through bind, which wraps the found card and the
 * root in a new instance. If the card is missing, bind throws a NullPointerException carrying the
 * resource name of medication_reminder_card.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.widget.MedicationReminderCard;

public final class LayoutTakeRemindCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MedicationReminderCard medicationReminderCard;

  private LayoutTakeRemindCardBinding(@NonNull FrameLayout rootView, @NonNull MedicationReminderCard medicationReminderCard) {
    this.rootView = rootView;
    this.medicationReminderCard = medicationReminderCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTakeRemindCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTakeRemindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_take_remind_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTakeRemindCardBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break here means medication_reminder_card was absent, and id
    // already holds it for the message.
    missingId: {
      id = R.id.medication_reminder_card;
      MedicationReminderCard medicationReminderCard = ViewBindings.findChildViewById(rootView, id);
      if (medicationReminderCard == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout.
      return new LayoutTakeRemindCardBinding((FrameLayout) rootView, medicationReminderCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
