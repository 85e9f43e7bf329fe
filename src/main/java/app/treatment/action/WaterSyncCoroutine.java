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
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a new instance, so no state carries over between runs.
        return new WaterSyncCoroutine(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((WaterSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ArrayList usedFuns = RecommendFunHistory.usedFuns;
        // Records Water as a used recommended function. Nothing here suspends, so the body
        // finishes in one step.
        RecommendFunHistory.addUsedFun(RecommendFun.Water);
        return Unit.INSTANCE;
    }
}
