/*
 * Coroutine lambda whose only work is to start the captured AnimatorSet and return Unit. invoke
 * builds a new instance through create for each continuation and runs the body at once. Nothing
 * suspends, so the set has been started by the time that call returns.
 */
package app.dialog;

import android.animation.AnimatorSet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AnimatorSetStartTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AnimatorSet animatorSet;

    public AnimatorSetStartTask(AnimatorSet animatorSet, Continuation completion) {
        super(2, completion);
        this.animatorSet = animatorSet;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((AnimatorSetStartTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AnimatorSetStartTask(this.animatorSet, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Android animators need a thread with a Looper, so this must be launched on a dispatcher
        // that provides one, such as the main thread.
        this.animatorSet.start();
        return Unit.INSTANCE;
    }
}
