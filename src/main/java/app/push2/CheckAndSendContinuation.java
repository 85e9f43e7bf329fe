/*
 * Suspended frame of BasePushControl.checkAndSend; its fields keep the control, source, Ploy and
 * two longs while the call is paused.
 */
package app.push2;

import com.bp.healthtracker.notification.model.Ploy;
import com.bp.healthtracker.notification.model.PushSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckAndSendContinuation extends ContinuationImpl {
    public int label;
    public BasePushControl pushControl;
    public PushSource source;
    public Ploy ploy;
    public long L$3;
    public long L$4;
    public Object result;
    public final BasePushControl owner;

    public CheckAndSendContinuation(BasePushControl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters the static checkAndSend with null, 0L and null, so on resume its inputs come
        // from this frame's fields and stored result.
        return BasePushControl.checkAndSend(this.owner, null, 0L, null, this);
    }
}
