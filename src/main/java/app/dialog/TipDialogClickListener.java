/*
 * Handles the two buttons of a tip dialog. Action 0 runs the dialog's confirm action, and any
 * other value runs its close action. The dialog is dismissed afterwards in both cases. A missing
 * action is tolerated, and the dialog still closes.
 */
package app.dialog;

import android.view.View;

import com.bp.healthtracker.ui.dialog.CommonTipDialog;

import kotlin.jvm.functions.Function0;

public final class TipDialogClickListener implements View.OnClickListener {
    public final int action;
    public final CommonTipDialog dialog;

    public TipDialogClickListener(CommonTipDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        CommonTipDialog commonTipDialog = this.dialog;
        switch (i) {
            case 0:
                Function0 function0 = commonTipDialog.getOnConfirmClick();
                // When a button action is set, onDismissCallback is cleared before the action runs and
                // before dismiss(). With no action, onDismissCallback stays in place.
                if (function0 != null) {
                    commonTipDialog.setOnDismissCallback(null);
                }
                if (function0 != null) {
                    // The action runs while the dialog is still showing, and dismiss follows
                    // whether or not an action existed.
                    function0.invoke();
                }
                commonTipDialog.dismiss();
                return;
            default:
                // This follows the same sequence as the confirm branch, using the close action,
                // for every action value other than 0.
                Function0 function02 = commonTipDialog.getOnCloseClick();
                if (function02 != null) {
                    commonTipDialog.setOnDismissCallback(null);
                }
                if (function02 != null) {
                    function02.invoke();
                }
                commonTipDialog.dismiss();
                return;
        }
    }
}
