/*
 * Coroutine body that publishes a long time value to
 * HeartRateRecordDetailsModel.unlockPositionData. It captures only the time and the model, and
 * each run writes the time.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.HeartRateRecordDetailsModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class HeartRateRecordTimeLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object> {
    public final HeartRateRecordDetailsModel model;
    public final long time;

    /**
     * The constructor takes time first and the model second, and create keeps that order when it
     * builds a copy.
     */
    public HeartRateRecordTimeLambda(long time, HeartRateRecordDetailsModel heartRateRecordDetailsModel, Continuation continuation) {
        super(2, continuation);
        this.model = heartRateRecordDetailsModel;
        this.time = time;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HeartRateRecordTimeLambda(this.time, this.model, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, Continuation continuation) {
        return ((HeartRateRecordTimeLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The long is boxed into a Long object, so observers receive a non-null value; a failed
        // start result was rethrown just before.
        this.model.unlockPositionData.setValue(new Long(this.time));
        return Unit.INSTANCE;
    }
}
