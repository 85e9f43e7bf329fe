package app.push2;

import com.bp.healthtracker.notification.model.Ploy;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved frame for DrinkWaterPush.dispatch; L$1, J$0 and I$0 keep the Ploy, a long and an int
 * across suspension.
 */
public final class DrinkWaterDispatchContinuation extends ContinuationImpl {
    public Ploy L$1;
    public long J$0;
    public int I$0;
    public Object result;
    public int label;
    public final DrinkWaterPush this$0;

    public DrinkWaterDispatchContinuation(DrinkWaterPush $receiver, ContinuationImpl completion) {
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
