/*
 * Click handler for the exit dialog that dismisses it. Action 0 and every other action value take
 * the same path, so the stored action does not change the outcome.
 */
package app.dialog;

import android.view.View;

import com.bp.healthtracker.ui.dialog.ExitAppDialog;

public final class ExitAppClickListener implements View.OnClickListener {
    public final int action;
    public final ExitAppDialog dialog;

    public ExitAppClickListener(ExitAppDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ExitAppDialog exitAppDialog = this.dialog;
        switch (i) {
            case 0:
                exitAppDialog.dismiss();
                return;
            default:
                exitAppDialog.dismiss();
                return;
        }
    }
}
