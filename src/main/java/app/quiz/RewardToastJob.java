/*
 * Coroutine body that shows the blood_pressure_Reward_Toast string once and returns Unit; each
 * invoke runs a new copy made by create, so one instance can serve repeated launches.
 */
package app.quiz;

import com.bp.healthtracker.R;

import app.common.toast.ToastUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RewardToastJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public RewardToastJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy is fixed at arity 2 and ignores the incoming value.
        return new RewardToastJob(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RewardToastJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure result before the toast, so a failed resume shows nothing.
        ResultKt.throwOnFailure(result);
        ToastUtils.show(R.string.blood_pressure_Reward_Toast);
        return Unit.INSTANCE;
    }
}
