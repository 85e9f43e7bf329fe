/*
 * Coroutine body that sets PressureModel's trend LiveData to true. create passes the captured
 * model to a new instance on a new continuation, and invoke runs create and then invokeSuspend,
 * which performs the single update.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.PressureModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PressureFlagUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PressureModel viewModel;

    public PressureFlagUpdate(PressureModel model, Continuation continuation) {
        super(2, continuation);
        this.viewModel = model;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new PressureFlagUpdate(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PressureFlagUpdate) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result before the flag is set, so observers see true only after a
        // normal start; the setValue below needs the main thread.
        ResultKt.throwOnFailure(result);
        viewModel.getTrendLiveData().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
