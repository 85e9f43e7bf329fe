/*
 * Coroutine body that starts the AnimatorSet it was built with and finishes with Unit. Calling
 * invoke makes a fresh copy bound to the given continuation via create and runs it directly, with
 * no suspension.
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

public final class AnimatorStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AnimatorSet animatorSet;

    public AnimatorStartCoroutine(AnimatorSet animatorSet, Continuation completion) {
        super(2, completion);
        this.animatorSet = animatorSet;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((AnimatorStartCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AnimatorStartCoroutine(this.animatorSet, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the set is not started in that case.
        ResultKt.throwOnFailure(result);
        // Animators may only run on Looper threads, so launch this from a dispatcher backed by
        // one.
        this.animatorSet.start();
        return Unit.INSTANCE;
    }
}
