/*
 * Click handler for the time picker sheet. Action 0 invokes onConfirm and then dismisses, and
 * every other action just dismisses without confirming.
 */
package app.dialog;

import android.view.View;

import com.bp.healthtracker.ui.dialog.PickTimeBottomDialog;

public final class PickTimeClickListener implements View.OnClickListener {
    public final int action;
    public final PickTimeBottomDialog dialog;

    public PickTimeClickListener(PickTimeBottomDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PickTimeBottomDialog pickTimeBottomDialog = this.dialog;
        switch (i) {
            case 0:
                // onConfirm is called with no arguments, while the dialog is still shown.
                pickTimeBottomDialog.onConfirm.invoke();
                pickTimeBottomDialog.dismissAllowingStateLoss();
                return;
            default:
                pickTimeBottomDialog.dismissAllowingStateLoss();
                return;
        }
    }
}
