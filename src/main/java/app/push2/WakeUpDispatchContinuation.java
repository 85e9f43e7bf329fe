package app.push2;

import com.bp.healthtracker.notification.model.Ploy;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved frame for WakeUpPushHandler.dispatch; ploy keeps the Ploy across suspension.
 */
public final class WakeUpDispatchContinuation extends ContinuationImpl {
    public Ploy ploy;
    public Object result;
    public int label;
    public final WakeUpPushHandler owner;

    public WakeUpDispatchContinuation(WakeUpPushHandler owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        // Null and zero arguments here; dispatch must read its state from this frame.
        return this.owner.dispatch(null, 0L, null, this);
    }
}
