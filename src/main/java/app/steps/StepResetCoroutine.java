/*
 * Starts a new day for a step counter. It reports the current count, moves the stored date to
 * today, zeroes the count, and then reloads today's stored value inside a database transaction.
 */
package app.steps;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.bp.healthtracker.db.SQLDatabase;
import com.bp.healthtracker.step.StepCountService$Companion;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


/**
 * Coroutine that resets the step count for a new day.
 * Runs StepSaveTask (mode 0) in a database transaction.
 */
public final class StepResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StepCounter counter;

    public StepResetCoroutine(StepCounter stepCounter, Continuation completion) {
        super(2, completion);
        this.counter = stepCounter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StepResetCoroutine(this.counter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StepResetCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        StepCountService$Companion stepCountService$Companion = StepCounter.companion;
        StepCounter stepCounter = this.counter;
        // The count is reported before the reset, so the last figure of the old day is sent out
        // rather than 0.
        stepCounter.reportSteps();
        StepCounter.lastDate = StepCounter.todayDate();
        stepCounter.stepCount = 0;
        // Mode 0 queries by lastDate, which is now today. If a row for today exists, its step
        // value replaces the 0; otherwise the count stays 0.
        SQLDatabase.Companion.getInstance().runInTransaction(new StepSaveTask(stepCounter, 0));
        return Unit.INSTANCE;
    }
}
