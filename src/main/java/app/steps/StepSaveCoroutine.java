/*
 * Writes today's step data to the database by running a StepSaveTask in mode 1 inside a
 * transaction, from a coroutine body that never suspends.
 */
package app.steps;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.bp.healthtracker.db.SQLDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


/**
 * Coroutine that saves the current step count to the database.
 * Runs StepSaveTask (mode 1) in a database transaction.
 */
public final class StepSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StepCounter counter;

    public StepSaveCoroutine(StepCounter stepCounter, Continuation completion) {
        super(2, completion);
        this.counter = stepCounter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StepSaveCoroutine(this.counter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument must be a CoroutineScope or the cast throws. A new instance bound to
        // the same counter does the work.
        return ((StepSaveCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Only this one write is started here; the task itself launches any follow-up work.
        SQLDatabase.Companion.getInstance().runInTransaction(new StepSaveTask(this.counter, 1));
        return Unit.INSTANCE;
    }
}
