/*
 * Resume frame for PressureViewModel.queryLatestEffective. invokeSuspend keeps the result in the
 * result field, flags label with its sign bit and calls queryLatestEffective again, passing this
 * frame.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.PressureViewModel;

public final class PressureViewModelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PressureViewModel viewModel;

    public PressureViewModelContinuation(PressureViewModel pressureViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = pressureViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.queryLatestEffective(this);
    }
}
