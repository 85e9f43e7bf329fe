package app.push2;

import com.bp.healthtracker.notification.model.Ploy;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved frame for SleepReportPushHandler.dispatch; ploy keeps the Ploy across suspension.
 */
public final class SleepReportDispatchContinuation extends ContinuationImpl {
    public Ploy ploy;
    public Object result;
    public int label;
    public final SleepReportPushHandler owner;

    public SleepReportDispatchContinuation(SleepReportPushHandler owner, ContinuationImpl completion) {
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
