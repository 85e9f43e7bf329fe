/*
 * Resume frame for PressureViewModel.queryRecords, carrying forceReload and silent flags as public
 * state. On resume it stores the result, sets the sign bit of label and re-enters queryRecords
 * with false, false, 0 and itself.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.PressureViewModel;

public final class PressureDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean forceReload;
    public boolean silent;
    public Object result;
    public int label;
    public final PressureViewModel viewModel;

    public PressureDataContinuation(PressureViewModel pressureViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = pressureViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.queryRecords(false, false, 0, this);
    }
}
