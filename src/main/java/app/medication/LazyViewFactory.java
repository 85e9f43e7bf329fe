/*
 * Kotlin Function0 that builds one of several UI objects from a stored Context only when invoke is
 * called. The mode chosen at construction picks the result: 0 and 1 inflate the two reminder-card
 * bindings, 2 builds a configured DreamView adapter, 3 returns a date picker dialog, and every
 * other value returns a week picker dialog.
 */
package app.medication;

import android.content.Context;
import android.view.LayoutInflater;

import com.bp.healthtracker.R$id;
import com.bp.healthtracker.R$layout;
import com.bp.healthtracker.databinding.ViewMedicationReminderCard2Binding;
import com.bp.healthtracker.databinding.ViewMedicationReminderCardBinding;
import com.bp.healthtracker.model.DataType;
import com.bp.healthtracker.ui.widget.MedicationReminderCard;
import com.bp.healthtracker.ui.widget.MedicationReminderCard2;
import com.bp.healthtracker.ui.widget.dream.DreamView;
import com.google.android.exoplayer2.analytics.q_2;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.loper7.date_time_picker.dialog.CardWeekPickerDialog;

import kotlin.jvm.functions.Function0;

public final class LazyViewFactory implements Function0 {
    public final Context context;
    public final int mode;

    public LazyViewFactory(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context c = this.context;
        switch (this.mode) {
            case 0: {
                int s = MedicationReminderCard.$stable;
                // LayoutInflater.from(c) ties the inflated views to this context's theme; the
                // returned binding is not attached to any parent.
                ViewMedicationReminderCardBinding icon = ViewMedicationReminderCardBinding.inflate(LayoutInflater.from(c));
                return icon;
            }
            case 1: {
                int index = MedicationReminderCard2.DEFAULT_INDEX;
                ViewMedicationReminderCard2Binding icon2 = ViewMedicationReminderCard2Binding.inflate(LayoutInflater.from(c));
                return icon2;
            }
            case 2: {
                int stable = DreamView.$stable;
                // Registers iv_cover as a child-click target and the item_dream layout for the
                // Data item type before installing the q_2 listener, which receives the code 27,
                // the adapter and the context.
                DreamView.DreamAdapter dreamAdapter = new DreamView.DreamAdapter();
                dreamAdapter.addClickViewId(R$id.iv_cover);
                dreamAdapter.addItemType(DataType.Data.ordinal(), R$layout.item_dream);
                dreamAdapter.setOnItemChildClickListener(new q_2(27, dreamAdapter, c));
                return dreamAdapter;
            }
            case 3:
                return CardDatePickerDialog.Companion.a(c);
            default:
                return CardWeekPickerDialog.Companion.a(c);
        }
    }

    /**
     * The passed DreamView is ignored and mode is fixed at 2, so invoke always builds the adapter.
     */
    public LazyViewFactory(DreamView view, Context context) {
        this.mode = 2;
        this.context = context;
    }
}
