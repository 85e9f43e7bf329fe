/*
 * Coroutine body that clears SubscribeViewModel's purchase data by setting it to null. It captures
 * only the view model, so create and invoke just rebuild it around a new continuation and run it
 * once.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.SubscribeViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SubscribeClearDataLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object> {
    public final SubscribeViewModel viewModel;

    public SubscribeClearDataLambda(SubscribeViewModel subscribeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = subscribeViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SubscribeClearDataLambda(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, Continuation continuation) {
        return ((SubscribeClearDataLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // null is the only value this body writes, so observers of the purchase data must handle
        // null.
        this.viewModel.getPurchaseLiveData().setValue(null);
        return Unit.INSTANCE;
    }
}
