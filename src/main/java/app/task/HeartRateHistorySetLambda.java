/*
 * Coroutine body that hands a page of heart rate history to HeartRateHistoryModel. It captures a
 * boolean flag, a TreeSet of dates and a list of records. On running, it wraps all three in a
 * StatusListViewData and sets that on historyData.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.HeartRateHistoryModel;

import java.util.ArrayList;
import java.util.TreeSet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class HeartRateHistorySetLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object> {
    public final HeartRateHistoryModel model;
    public final boolean hasMore;
    public final TreeSet dates;
    public final ArrayList rec;

    public HeartRateHistorySetLambda(HeartRateHistoryModel heartRateHistoryModel, boolean hasMore, TreeSet dates, ArrayList records, Continuation continuation) {
        super(2, continuation);
        this.model = heartRateHistoryModel;
        this.hasMore = hasMore;
        this.dates = dates;
        this.rec = records;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Reuses the same field values, so every created copy works on the same TreeSet and list
        // instances.
        return new HeartRateHistorySetLambda(this.model, this.hasMore, this.dates, this.rec, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, Continuation continuation) {
        return ((HeartRateHistorySetLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows if the start result is a failure, so nothing is published for a
        // failed start.
        ResultKt.throwOnFailure(result);
        // The constructor receives hasMore, dates and rec in that order.
        this.model.historyData.setValue(new StatusListViewData(this.hasMore, this.dates, this.rec));
        return Unit.INSTANCE;
    }
}
