/*
 * Suspended frame of PressurePush.dispatch, keeping two objects and an int across a pause.
 */
package app.push2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PressureDispatchContinuation extends ContinuationImpl {
    public Object L$1;
    public Object L$2;
    public int I$0;
    public Object result;
    public int label;
    public final PressurePush owner;

    public PressureDispatchContinuation(PressurePush owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters dispatch on the same PressurePush with null, 0L and null, relying on this
        // frame for its state.
        return this.owner.dispatch(null, 0L, null, this);
    }
}
