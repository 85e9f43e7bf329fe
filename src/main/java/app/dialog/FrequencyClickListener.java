/*
 * Click handler for the medicine frequency sheet. The action code set at construction picks a
 * Frequency, which is passed to the dialog's onFrequencySelected callback before the dialog is
 * dismissed.
 */
package app.dialog;

import android.view.View;

import com.bp.healthtracker.db.entity.Frequency;
import com.bp.healthtracker.ui.dialog.MedicineFrequencyBottomDialog;

public final class FrequencyClickListener implements View.OnClickListener {
    public final int action;
    public final MedicineFrequencyBottomDialog dialog;

    public FrequencyClickListener(MedicineFrequencyBottomDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MedicineFrequencyBottomDialog medicineFrequencyBottomDialog = this.dialog;
        switch (i) {
            case 0:
                // Action 0 selects EVERY_DAY, and the callback runs first, so it receives the
                // choice while the dialog is still attached.
                medicineFrequencyBottomDialog.onFrequencySelected.invoke(Frequency.EVERY_DAY);
                // dismissAllowingStateLoss still dismisses after the host has saved its state,
                // where plain dismiss would throw.
                medicineFrequencyBottomDialog.dismissAllowingStateLoss();
                return;
            case 1:
                medicineFrequencyBottomDialog.onFrequencySelected.invoke(Frequency.INTERVAL);
                medicineFrequencyBottomDialog.dismissAllowingStateLoss();
                return;
            case 2:
                medicineFrequencyBottomDialog.onFrequencySelected.invoke(Frequency.WORKDAY);
                medicineFrequencyBottomDialog.dismissAllowingStateLoss();
                return;
            default:
                // Any code other than 0, 1 or 2 lands here, so 3 and out-of-range values such as
                // -1 both select WEEKEND.
                medicineFrequencyBottomDialog.onFrequencySelected.invoke(Frequency.WEEKEND);
                medicineFrequencyBottomDialog.dismissAllowingStateLoss();
                return;
        }
    }
}
