/*
 * Continuation state for SettingsViewModel.hasUnSyncedData. On resume it stores the result, marks
 * state and calls hasUnSyncedData again with itself.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.SettingsViewModel;

public final class SettingsSuspendImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    /**
     * Acts as the label: its high bit is the one the resume step sets.
     */
    public int state;
    public final SettingsViewModel viewModel;

    public SettingsSuspendImpl(SettingsViewModel model, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.hasUnSyncedData(this);
    }
}
