/*
 * Runs one banner refresh record's callback inside a coroutine, then takes that record out of the
 * shared pending list that BannerRefreshManager holds.
 */
package app.evtevex;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine that calls a BannerRefreshRecord's onRefresh callback and then removes
 * the record from the pendingRefreshes list.
 */
public final class RemoveEntryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BannerRefreshRecord entry;

    public RemoveEntryCoroutine(BannerRefreshRecord bannerRefreshRecord, Continuation completion) {
        super(2, completion);
        this.entry = bannerRefreshRecord;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RemoveEntryCoroutine(this.entry, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope must be a CoroutineScope or the cast throws. A fresh copy is then created, and
        // its body runs at once with Unit as the result.
        return ((RemoveEntryCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any callback runs.
        ResultKt.throwOnFailure(result);
        BannerRefreshRecord record = this.entry;
        // onRefresh returns Unit, so the record is removed once the callback has run.
        record.getOnRefresh().invoke();
        // This line is skipped when onRefresh throws, which leaves the record in the list. If the
        // record is already absent, remove changes nothing.
        BannerRefreshManager.pendingRefreshes.remove(record);
        return Unit.INSTANCE;
    }
}
