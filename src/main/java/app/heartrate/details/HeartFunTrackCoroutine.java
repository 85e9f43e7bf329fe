/*
 * Coroutine body with the same effect as HeartFunReportCoroutine: it adds RecommendFun.HeartFun to
 * RecommendFunHistory's used list and returns Unit without suspending. Each launch goes through
 * create, which makes a new instance holding only the continuation.
 */
package app.heartrate.details;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import news.RecommendFun;
import news.RecommendFunHistory;

public final class HeartFunTrackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HeartFunTrackCoroutine(2, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Casts the scope and continuation, then runs the body immediately with Unit as input.
        return ((HeartFunTrackCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the history is touched.
        ResultKt.throwOnFailure(result);
        ArrayList funList = RecommendFunHistory.usedFuns;
        RecommendFunHistory.addUsedFun(RecommendFun.HeartFun);
        return Unit.INSTANCE;
    }

    public HeartFunTrackCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
