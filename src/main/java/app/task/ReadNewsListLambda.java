/*
 * Coroutine body that publishes a captured ArrayList to the live data returned by
 * ReadNewsViewModel.getReadNewsLiveData. invoke builds a new instance bound to the caller's
 * continuation and runs it once.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.ReadNewsViewModel;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ReadNewsListLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object> {
    public final ReadNewsViewModel viewModel;
    public final ArrayList list;

    public ReadNewsListLambda(ReadNewsViewModel readNewsViewModel, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.viewModel = readNewsViewModel;
        this.list = arrayList;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReadNewsListLambda(this.viewModel, this.list, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, Continuation continuation) {
        return ((ReadNewsListLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The list is set only after a successful start, since a failure was rethrown just before.
        // Every copy made by create publishes the same list object.
        this.viewModel.getReadNewsLiveData().setValue(this.list);
        return Unit.INSTANCE;
    }
}
