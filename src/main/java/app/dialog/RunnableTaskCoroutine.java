/*
 * Coroutine body that calls the wrapped Runnable synchronously and returns Unit. Each invoke
 * builds a copy bound to the supplied continuation via create and executes it at once, with no
 * suspension point. The dispatcher chosen at launch therefore decides which thread runs the
 * Runnable.
 */
package app.dialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RunnableTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Runnable runnable;

    public RunnableTaskCoroutine(Runnable runnable, Continuation completion) {
        super(2, completion);
        this.runnable = runnable;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((RunnableTaskCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RunnableTaskCoroutine(this.runnable, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in on resume is thrown before the Runnable is touched.
        ResultKt.throwOnFailure(result);
        this.runnable.run();
        return Unit.INSTANCE;
    }
}
