/*
 * Coroutine body that publishes an InsightData value to WaterViewModel's water LiveData. create
 * binds the same view model and value to a new continuation, and invoke runs create and then
 * invokeSuspend.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.WaterViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class WaterLiveDataUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final WaterViewModel viewModel;
    public final InsightData water;

    public WaterLiveDataUpdate(WaterViewModel model, InsightData water, Continuation continuation) {
        super(2, continuation);
        this.viewModel = model;
        this.water = water;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new WaterLiveDataUpdate(viewModel, water, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WaterLiveDataUpdate) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before the update; setValue then has to run on the main
        // thread, so this body needs a main dispatcher.
        ResultKt.throwOnFailure(result);
        viewModel.waterLiveData.setValue(water);
        return Unit.INSTANCE;
    }
}
