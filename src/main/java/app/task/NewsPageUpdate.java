/*
 * Coroutine body launched by NewsListMapper.loadPage that publishes the requested page number to
 * NewsViewModel's categoryLiveData. create binds the same view model and page to a new
 * continuation, and invoke runs create and then invokeSuspend.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.NewsViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class NewsPageUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final NewsViewModel viewModel;
    public final int page;

    public NewsPageUpdate(NewsViewModel model, int page, Continuation continuation) {
        super(2, continuation);
        this.viewModel = model;
        this.page = page;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new NewsPageUpdate(this.viewModel, this.page, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NewsPageUpdate) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The page is boxed as an Integer for the LiveData; setValue needs the main thread, which
        // the launch on Dispatchers.getMain provides.
        this.viewModel.categoryLiveData.setValue(new Integer(this.page));
        return Unit.INSTANCE;
    }
}
