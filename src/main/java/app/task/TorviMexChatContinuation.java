/*
 * Resume frame for TorviMexChatViewModel.loadMessages. On resume it saves the result, sets the
 * sign bit of label and calls the static loadMessages with the view model and this frame.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.TorviMexChatViewModel;

public final class TorviMexChatContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TorviMexChatViewModel viewModel;

    public TorviMexChatContinuation(TorviMexChatViewModel torviMexChatViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = torviMexChatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return TorviMexChatViewModel.loadMessages(this.viewModel, this);
    }
}
