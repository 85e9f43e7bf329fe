/*
 * Coroutine body that publishes one heart rate entry to the details model. invoke builds a fresh
 * copy bound to the given continuation and runs it once. invokeSuspend writes lastItem into
 * detailData, or null when values is empty.
 */
package app.task;

import com.bp.healthtracker.db.entity.HeartRateEntity;
import com.bp.healthtracker.ui.viewmodel.HeartRateRecordDetailsModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class HeartRateDetailsLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object> {
    public final List<HeartRateEntity> values;
    public final HeartRateRecordDetailsModel model;
    public final HeartRateEntity lastItem;

    public HeartRateDetailsLambda(List list, HeartRateRecordDetailsModel heartRateRecordDetailsModel, HeartRateEntity heartRateEntity, Continuation continuation) {
        super(2, continuation);
        this.values = list;
        this.model = heartRateRecordDetailsModel;
        this.lastItem = heartRateEntity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Passes the same three captured references to a new instance; the scope argument plays no
        // part.
        return new HeartRateDetailsLambda(this.values, this.model, this.lastItem, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, Continuation continuation) {
        return ((HeartRateDetailsLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed start result is rethrown here, so detailData is left untouched in that case.
        ResultKt.throwOnFailure(result);
        // Only whether the list is empty is checked. lastItem is passed in separately and is not
        // taken from values, so a non-empty list publishes whatever lastItem was given, null
        // included.
        if (!this.values.isEmpty()) {
            this.model.detailData.setValue(this.lastItem);
        } else {
            this.model.detailData.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
