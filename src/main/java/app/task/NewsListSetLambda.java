/*
 * Coroutine body that sets NewsViewModel.refreshLiveData to a captured ArrayList. invoke creates a
 * copy bound to the caller's continuation and runs it once. The body rethrows a failed start
 * result before it publishes anything.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.NewsViewModel;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class NewsListSetLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object> {
    public final NewsViewModel viewModel;
    public final ArrayList list;

    public NewsListSetLambda(NewsViewModel newsViewModel, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.viewModel = newsViewModel;
        this.list = arrayList;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NewsListSetLambda(this.viewModel, this.list, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, Continuation continuation) {
        return ((NewsListSetLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The list object itself is published, so an empty list reaches observers as an empty
        // list, not as null.
        this.viewModel.refreshLiveData.setValue(this.list);
        return Unit.INSTANCE;
    }
}
