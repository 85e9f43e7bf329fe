package app.push2;

import com.bp.healthtracker.notification.model.Ploy;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved frame for DrinkWaterPush.dispatch; ploy, J$0 and I$0 keep the Ploy, a long and an int
 * across suspension.
 */
public final class DrinkWaterDispatchContinuation extends ContinuationImpl {
    public Ploy ploy;
    public long J$0;
    public int I$0;
    public Object result;
    public int label;
    public final DrinkWaterPush owner;

    public DrinkWaterDispatchContinuation(DrinkWaterPush owner, ContinuationImpl completion) {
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
