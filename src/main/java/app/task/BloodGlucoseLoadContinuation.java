/*
 * Holds the paused state of BloodGlucoseRecordModel.getFirstRecord. When resumed, it stores the
 * incoming result, flags the resume in label and calls getFirstRecord again, passing itself as the
 * continuation.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.BloodGlucoseRecordModel;

public final class BloodGlucoseLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final BloodGlucoseRecordModel model;

    public BloodGlucoseLoadContinuation(BloodGlucoseRecordModel bloodGlucoseRecordModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.model = bloodGlucoseRecordModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // By Kotlin coroutine convention, the sign bit of label marks a resumed frame rather than
        // a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.model.getFirstRecord(this);
    }
}
