/*
 * Runs the step counter's date-rollover check and then its sensor setup inside one coroutine body
 * that never suspends.
 */
package app.steps;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


/**
 * Coroutine that checks for date rollover and re-initialises the step sensor manager.
 */
public final class StepRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StepCounter counter;

    public StepRefreshCoroutine(StepCounter stepCounter, Continuation completion) {
        super(2, completion);
        this.counter = stepCounter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StepRefreshCoroutine(this.counter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Casting the scope to CoroutineScope throws if another type is passed. The body then runs
        // at once in a new copy bound to the same counter.
        return ((StepRefreshCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        StepCounter stepCounter = this.counter;
        // The two calls run in this order on the same counter, and an exception from the first
        // skips the second.
        stepCounter.checkDateRollover();
        stepCounter.initSensorManager();
        return Unit.INSTANCE;
    }
}
