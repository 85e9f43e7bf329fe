/*
 * Continuation state for HeartRateRecordModel.loadEffectiveRecords. When resumed, it stores the
 * result, marks its label and calls loadEffectiveRecords again with itself, so that method can
 * continue from where it suspended.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.HeartRateRecordModel;

public final class EffectiveRecordsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final HeartRateRecordModel model;
    public Object result;
    public int label;

    public EffectiveRecordsContinuation(HeartRateRecordModel model, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the call as resumed
        this.label |= Integer.MIN_VALUE;
        return model.loadEffectiveRecords(this);
    }
}
