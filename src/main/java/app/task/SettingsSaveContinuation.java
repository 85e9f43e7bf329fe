/*
 * Resume frame for SettingsViewModel.deleteSyncedData. invokeSuspend stores the result, sets the
 * sign bit of label and re-enters deleteSyncedData, passing itself as continuation.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.SettingsViewModel;

public final class SettingsSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsViewModel viewModel;

    public SettingsSaveContinuation(SettingsViewModel settingsViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.deleteSyncedData(this);
    }
}
