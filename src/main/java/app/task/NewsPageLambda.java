/*
 * Coroutine body that publishes a page number to NewsViewModel.categoryLiveData.
 * NewsLoadCallback.loadPage launches it on the main dispatcher after clearing the loading flag.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.NewsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class NewsPageLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object> {
    public final NewsViewModel viewModel;
    public final int page;

    public NewsPageLambda(NewsViewModel newsViewModel, int page, Continuation continuation) {
        super(2, continuation);
        this.viewModel = newsViewModel;
        this.page = page;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NewsPageLambda(this.viewModel, this.page, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, Continuation continuation) {
        return ((NewsPageLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The int is boxed into an Integer. A failed start result is rethrown before this write,
        // which leaves the published value unchanged in that case.
        this.viewModel.categoryLiveData.setValue(new Integer(this.page));
        return Unit.INSTANCE;
    }
}
