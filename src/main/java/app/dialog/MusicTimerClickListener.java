/*
 * Click handler for the music timer sheet. The action code fixed at construction picks a
 * MusicTimerMode, which is handed to onTimerSelected. The dialog is then dismissed, even if its
 * host has already saved state.
 */
package app.dialog;

import android.view.View;

import com.bp.healthtracker.ui.dialog.MusicTimerBottomDialog;

public final class MusicTimerClickListener implements View.OnClickListener {
    public final int action;
    public final MusicTimerBottomDialog dialog;

    public MusicTimerClickListener(MusicTimerBottomDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MusicTimerBottomDialog musicTimerBottomDialog = this.dialog;
        switch (i) {
            case 0:
                // Code 0 reports CANCEL, 1 reports MIN15 and 2 reports MIN30. In each branch the
                // callback runs before dismissal.
                musicTimerBottomDialog.onTimerSelected.invoke(MusicTimerMode.CANCEL);
                musicTimerBottomDialog.dismissAllowingStateLoss();
                return;
            case 1:
                musicTimerBottomDialog.onTimerSelected.invoke(MusicTimerMode.MIN15);
                musicTimerBottomDialog.dismissAllowingStateLoss();
                return;
            case 2:
                musicTimerBottomDialog.onTimerSelected.invoke(MusicTimerMode.MIN30);
                musicTimerBottomDialog.dismissAllowingStateLoss();
                return;
            default:
                // All other codes, including 3 or any out-of-range value, report MIN60.
                musicTimerBottomDialog.onTimerSelected.invoke(MusicTimerMode.MIN60);
                musicTimerBottomDialog.dismissAllowingStateLoss();
                return;
        }
    }
}
