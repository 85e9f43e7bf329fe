/*
 * Click listener that captures one MedicationReminderCard2 together with its binding and context
 * and, on any click, passes those three to the card's static handleTakeClick.
 */
package app.medication;

import android.content.Context;
import android.view.View;

import com.bp.healthtracker.databinding.ViewMedicationReminderCard2Binding;
import com.bp.healthtracker.ui.widget.MedicationReminderCard2;

public final class MedicationCardClickListener implements View.OnClickListener {
    public final ViewMedicationReminderCard2Binding binding;
    public final Context context;
    public final MedicationReminderCard2 view;

    public MedicationCardClickListener(MedicationReminderCard2 card, ViewMedicationReminderCard2Binding binding, Context context) {
        this.view = card;
        this.binding = binding;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // The clicked View argument is not used; the card captured at construction decides what is
        // handled.
        MedicationReminderCard2.handleTakeClick(this.view, this.binding, this.context);
    }
}
