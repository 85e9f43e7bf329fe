/*
 * Coroutine body that sets NewsViewModel.favoriteLiveData to one captured NewsEntity. create
 * passes the same view model and entity to a new instance bound to the given continuation. invoke
 * runs that instance once with Unit as the start result.
 */
package app.task;

import com.bp.healthtracker.db.entity.NewsEntity;
import com.bp.healthtracker.ui.viewmodel.NewsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class NewsSelectLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object> {
    public final NewsViewModel viewModel;
    public final NewsEntity news;

    public NewsSelectLambda(NewsViewModel newsViewModel, NewsEntity newsEntity, Continuation continuation) {
        super(2, continuation);
        this.viewModel = newsViewModel;
        this.news = newsEntity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NewsSelectLambda(this.viewModel, this.news, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, Continuation continuation) {
        return ((NewsSelectLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // This runs only after throwOnFailure finds no failure in the start result.
        this.viewModel.favoriteLiveData.setValue(this.news);
        return Unit.INSTANCE;
    }
}
