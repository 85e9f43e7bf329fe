/*
 * Coroutine that tries to start the camera for a HeartRateActivity when launched and calls
 * releaseCamera if startCamera returns false. The activity is captured at construction and passed
 * on by create, so every launched instance acts on the same screen. It completes without
 * suspending and returns Unit.
 */
package app.heartrate.details;

import com.bp.healthtracker.databinding.ActivityHeartRateBinding;
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class HeartRateInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HeartRateActivity activity;

    public HeartRateInitCoroutine(HeartRateActivity heartRateActivity, Continuation continuation) {
        // Arity 2 matches the scope and continuation parameters of invoke.
        super(2, continuation);
        this.activity = heartRateActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HeartRateInitCoroutine(this.activity, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((HeartRateInitCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any camera call.
        ResultKt.throwOnFailure(result);
        final HeartRateActivity heartRateActivity = this.activity;
        final ActivityHeartRateBinding binding = (ActivityHeartRateBinding) heartRateActivity.getBinding();
        if (!heartRateActivity.startCamera()) {
            heartRateActivity.releaseCamera();
        }
        return Unit.INSTANCE;
    }
}
