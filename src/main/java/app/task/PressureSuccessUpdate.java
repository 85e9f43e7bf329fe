/*
 * Coroutine body that sets PressureModel's unlock LiveData to true. create passes the model to a
 * new instance on a new continuation, and invoke runs create and then invokeSuspend.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.PressureModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PressureSuccessUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PressureModel viewModel;

    public PressureSuccessUpdate(PressureModel model, Continuation continuation) {
        super(2, continuation);
        this.viewModel = model;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new PressureSuccessUpdate(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PressureSuccessUpdate) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so the unlock value is set only when the coroutine
        // starts normally; the setValue below needs the main thread.
        ResultKt.throwOnFailure(result);
        viewModel.getUnlockLiveData().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
