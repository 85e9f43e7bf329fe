/*
 * Continuation state for HeartRateRecordModel.buildBarEntries. On resume it records the result,
 * marks the label and re-enters buildBarEntries with itself as the continuation.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.HeartRateRecordModel;
import news.HeartRateStatus;

public final class HeartRateSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final HeartRateRecordModel model;
    public Object result;
    public int label;
    /**
     * This class does not write these four fields; they travel with the continuation object
     * between calls.
     */
    public boolean fromCache;
    public boolean includeEmpty;
    public int count;
    public HeartRateStatus status;

    public HeartRateSaveContinuation(HeartRateRecordModel model, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the call as resumed
        this.label |= Integer.MIN_VALUE;
        return model.buildBarEntries(null, 0, false, false, this);
    }
}
