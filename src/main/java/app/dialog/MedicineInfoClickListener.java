/*
 * Click handler for the medicine info sheet. Action 0 runs the onConfirm callback and then
 * dismisses, while any other action only dismisses.
 */
package app.dialog;

import android.view.View;

import com.bp.healthtracker.ui.dialog.MedicineInfoBottomDialog;

public final class MedicineInfoClickListener implements View.OnClickListener {
    public final int action;
    public final MedicineInfoBottomDialog dialog;

    public MedicineInfoClickListener(MedicineInfoBottomDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MedicineInfoBottomDialog medicineInfoBottomDialog = this.dialog;
        switch (i) {
            case 0:
                // Confirm runs before dismissal, so the callback still sees the dialog attached.
                medicineInfoBottomDialog.onConfirm.invoke();
                medicineInfoBottomDialog.dismissAllowingStateLoss();
                return;
            // Every non-zero code skips onConfirm entirely.
            default:
                medicineInfoBottomDialog.dismissAllowingStateLoss();
                return;
        }
    }
}
