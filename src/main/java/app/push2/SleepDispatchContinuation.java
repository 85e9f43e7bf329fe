package app.push2;

import com.bp.healthtracker.notification.model.Ploy;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved frame for SleepPush.dispatch; L$1 keeps the Ploy across suspension.
 */
public final class SleepDispatchContinuation extends ContinuationImpl {
    public Ploy L$1;
    public Object result;
    public int label;
    public final SleepPush this$0;

    public SleepDispatchContinuation(SleepPush $receiver, ContinuationImpl completion) {
        super(completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        // Null and zero arguments here; dispatch must read its state from this frame.
        return this.this$0.dispatch(null, 0L, null, this);
    }
}
