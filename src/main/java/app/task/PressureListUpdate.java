/*
 * Coroutine body that hands a list to PressureModel's tip LiveData. create builds each new
 * instance with the same list reference captured at construction, and invoke chains create and
 * invokeSuspend.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.PressureModel;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PressureListUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PressureModel viewModel;
    public final ArrayList list;

    public PressureListUpdate(PressureModel model, ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = model;
        this.list = list;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new PressureListUpdate(viewModel, list, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PressureListUpdate) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // setValue requires the body to run on the main thread; a failed start is rethrown just
        // above and does not reach this line.
        viewModel.getTipLiveData().setValue(list);
        return Unit.INSTANCE;
    }
}
