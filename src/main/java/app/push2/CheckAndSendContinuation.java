package app.push2;

import com.bp.healthtracker.notification.model.Ploy;
import com.bp.healthtracker.notification.model.PushSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved frame for BasePushControl.checkAndSend, keeping its locals across suspension.
 */
public final class CheckAndSendContinuation extends ContinuationImpl {
    public int label;
    public BasePushControl L$0;
    public PushSource L$1;
    public Ploy L$2;
    public long L$3;
    public long L$4;
    public Object result;
    public final BasePushControl this$0;

    public CheckAndSendContinuation(BasePushControl $receiver, ContinuationImpl completion) {
        super(completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        // Resumes with null and zero arguments; checkAndSend must restore its state from this
        // frame.
        return BasePushControl.checkAndSend(this.this$0, null, 0L, null, this);
    }
}
