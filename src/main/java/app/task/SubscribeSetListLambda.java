/*
 * Coroutine body that publishes a captured ArrayList to SubscribeViewModel's subscribe live data.
 * create passes the same view model and list to a new instance, and invoke runs that instance once
 * with Unit as the start result.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.SubscribeViewModel;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SubscribeSetListLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object> {
    public final SubscribeViewModel viewModel;
    public final ArrayList list;

    public SubscribeSetListLambda(SubscribeViewModel subscribeViewModel, ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = subscribeViewModel;
        this.list = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SubscribeSetListLambda(this.viewModel, this.list, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, Continuation continuation) {
        return ((SubscribeSetListLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // This shares its target with SubscribeResetLambda, which writes null there. The list is
        // written only after a successful start.
        this.viewModel.getSubscribeLiveData().setValue(this.list);
        return Unit.INSTANCE;
    }
}
