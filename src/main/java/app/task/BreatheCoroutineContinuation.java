/*
 * Resume frame for BreatheViewModel.downloadSounds, extending ci.c. On resume it records the
 * result, flags label with its sign bit and calls the static downloadSounds with the view model,
 * null and itself. The iterator is kept as public state on the frame.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.BreatheViewModel;

import java.util.Iterator;

public final class BreatheCoroutineContinuation extends ci.c {
    public Iterator iterator;
    public Object result;
    public int label;
    public final BreatheViewModel viewModel;

    public BreatheCoroutineContinuation(BreatheViewModel breatheViewModel, ci.c continuation) {
        super(continuation);
        this.viewModel = breatheViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return BreatheViewModel.downloadSounds(this.viewModel, null, this);
    }
}
