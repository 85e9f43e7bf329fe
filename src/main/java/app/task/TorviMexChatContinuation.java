package app.task;

import com.bp.healthtracker.ui.viewmodel.TorviMexChatViewModel;

/**
 * Suspension state for the static loadMessages. result holds the value the coroutine resumed with.
 */
public final class TorviMexChatContinuation extends ci.c {
    public Object result;
    public int label;
    public final TorviMexChatViewModel this$0;

    public TorviMexChatContinuation(TorviMexChatViewModel torviMexChatViewModel, ci.c continuation) {
        super(continuation);
        this.this$0 = torviMexChatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes go through the static loadMessages, with the view model passed explicitly.
        return TorviMexChatViewModel.loadMessages(this.this$0, this);
    }
}
