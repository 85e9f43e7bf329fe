/*
 * Coroutine body that sets ScienceViewModel's favorite LiveData to a captured list. create passes
 * the view model and list to a new instance on a new continuation, and invoke chains create and
 * invokeSuspend.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.ScienceViewModel;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ScienceListUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ScienceViewModel viewModel;
    public final ArrayList list;

    public ScienceListUpdate(ScienceViewModel model, ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = model;
        this.list = list;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ScienceListUpdate(viewModel, list, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScienceListUpdate) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Reached only after throwOnFailure passes; setValue must run on the main thread, so this
        // body belongs on a main dispatcher.
        viewModel.getFavoriteLiveData().setValue(list);
        return Unit.INSTANCE;
    }
}
