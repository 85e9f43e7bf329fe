/*
 * Coroutine body that marks RecommendFun.HeartFun as used in RecommendFunHistory and finishes at
 * once without suspending. create builds a fresh instance for each launch, and invoke runs it
 * directly with Unit as the resumed value.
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

public final class HeartFunReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Arity 2 matches the scope and continuation arguments; the value is ignored because the
        // lambda captures nothing.
        return new HeartFunReportCoroutine(2, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((HeartFunReportCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so nothing is recorded in that case.
        ResultKt.throwOnFailure(result);
        // Read into a local but not used afterwards.
        ArrayList funList = RecommendFunHistory.usedFuns;
        RecommendFunHistory.addUsedFun(RecommendFun.HeartFun);
        return Unit.INSTANCE;
    }

    public HeartFunReportCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
