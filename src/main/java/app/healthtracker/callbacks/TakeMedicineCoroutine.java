/*
 * Coroutine body that adds the take-medicine entry to the recommendation history's used list, then
 * completes without suspending. It holds no state, so every launch performs the same single step.
 */
package app.healthtracker.callbacks;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import news.RecommendFun;
import news.RecommendFunHistory;

public final class TakeMedicineCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public TakeMedicineCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Always passes arity 2, which matches the two-argument invoke, whatever arity this
        // instance was built with.
        return new TakeMedicineCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a fresh instance and runs it straight away, with Unit as the resume value.
        return ((TakeMedicineCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ArrayList usedFunIds = RecommendFunHistory.usedFuns;
        RecommendFunHistory.addUsedFun(RecommendFun.TakeMedicine);
        return Unit.INSTANCE;
    }
}
