/*
 * Resume frame for BloodGlucoseRecordModel.buildRecordItems. invokeSuspend saves the result, sets
 * the sign bit of label and re-enters buildRecordItems with this frame. The mealType, forceReload
 * and silent values are kept on the frame as public state.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.BloodGlucoseRecordModel;

import news.BloodGlucoseMealType;

public final class BloodGlucoseSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BloodGlucoseMealType mealType;
    public boolean forceReload;
    public boolean silent;
    public Object result;
    public int label;
    public final BloodGlucoseRecordModel model;

    public BloodGlucoseSaveContinuation(BloodGlucoseRecordModel bloodGlucoseRecordModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.model = bloodGlucoseRecordModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The explicit arguments are always null, false, false and 0 on resume; only this frame
        // differs from call to call.
        return this.model.buildRecordItems(null, false, false, 0, this);
    }
}
