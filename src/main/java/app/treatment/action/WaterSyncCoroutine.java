/*
 * Coroutine body that rethrows a failed resume result and otherwise records Water in
 * RecommendFunHistory through addUsedFun, then completes with Unit.
 */
package app.treatment.action;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import news.RecommendFun;
import news.RecommendFunHistory;

import kotlinx.coroutines.CoroutineScope;

public final class WaterSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public WaterSyncCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each create builds a fresh instance bound to the given continuation, with 2 as the arity
        // that matches Function2. The scope value is not kept.
        return new WaterSyncCoroutine(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // invoke creates a new instance for the scope and completion and runs its body at once,
        // with Unit as the resume result.
        return ((WaterSyncCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        ArrayList usedFuns = RecommendFunHistory.usedFuns;
        RecommendFunHistory.addUsedFun(RecommendFun.Water);
        return Unit.INSTANCE;
    }
}
