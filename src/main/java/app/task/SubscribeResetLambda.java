package app.task;

import com.bp.healthtracker.ui.viewmodel.SubscribeViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block that sets subscribeLiveData to null. SubscribeSetListLambda writes the same
 * field, so whichever runs last decides its value.
 */
public final class SubscribeResetLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object> {
    public final SubscribeViewModel this$0;

    public SubscribeResetLambda(SubscribeViewModel subscribeViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = subscribeViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SubscribeResetLambda(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, Continuation continuation) {
        return ((SubscribeResetLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // On a failed resume this rethrows and the field keeps its value.
        ResultKt.throwOnFailure(result);
        this.this$0.getSubscribeLiveData().setValue(null);
        return Unit.INSTANCE;
    }
}
