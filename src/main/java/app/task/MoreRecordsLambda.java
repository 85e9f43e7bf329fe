/*
 * Coroutine body that sets MoreViewModel's profile data from a list. create passes the same list
 * and view model to a new instance bound to the given continuation, and invoke runs that instance
 * once with Unit. Each run rethrows a failed start result and then publishes the first element.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.MoreViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class MoreRecordsLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object> {
    public final List values;
    public final MoreViewModel viewModel;

    public MoreRecordsLambda(List list, MoreViewModel moreViewModel, Continuation continuation) {
        super(2, continuation);
        this.values = list;
        this.viewModel = moreViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MoreRecordsLambda(this.values, this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, Continuation continuation) {
        return ((MoreRecordsLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // An empty list publishes null, so observers must accept null. Only a non-empty list
        // reaches CollectionsKt.first.
        if (this.values.isEmpty()) {
            this.viewModel.getProfileLiveData().setValue(null);
        } else {
            // For values such as [a, b], the profile becomes a; the remaining elements are not
            // used.
            this.viewModel.getProfileLiveData().setValue(kotlin.collections.CollectionsKt.first(this.values));
        }
        return Unit.INSTANCE;
    }
}
