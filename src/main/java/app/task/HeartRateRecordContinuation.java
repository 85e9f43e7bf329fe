/*
 * Resume frame for HeartRateRecordDetailsModel.getLatestByCid. invokeSuspend stores the result,
 * sets the sign bit of label and re-enters getLatestByCid with itself.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.HeartRateRecordDetailsModel;

public final class HeartRateRecordContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HeartRateRecordDetailsModel model;

    public HeartRateRecordContinuation(HeartRateRecordDetailsModel heartRateRecordDetailsModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.model = heartRateRecordDetailsModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The cid argument is the constant 0L on every resume, not a value read from a field.
        return this.model.getLatestByCid(0L, this);
    }
}
