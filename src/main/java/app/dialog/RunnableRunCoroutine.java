/*
 * Coroutine lambda that runs the captured Runnable once and completes with Unit. invoke makes a
 * new instance for the given continuation through create and runs the body immediately. Because
 * the body never suspends, the Runnable has finished when invoke returns.
 */
package app.dialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RunnableRunCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Runnable runnable;

    public RunnableRunCoroutine(Runnable runnable, Continuation completion) {
        super(2, completion);
        this.runnable = runnable;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((RunnableRunCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RunnableRunCoroutine(this.runnable, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // An exception thrown by run propagates out and fails the coroutine.
        this.runnable.run();
        return Unit.INSTANCE;
    }
}
