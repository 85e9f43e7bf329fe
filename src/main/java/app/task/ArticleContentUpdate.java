/*
 * Coroutine body that publishes an article's content to the science view model's related LiveData.
 * create copies the captured view model and entity into a fresh instance bound to the given
 * continuation, invoke runs create and then invokeSuspend, and invokeSuspend performs the single
 * update.
 */
package app.task;

import com.bp.healthtracker.db.entity.ArticlesContentEntity;
import com.bp.healthtracker.ui.viewmodel.ScienceViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ArticleContentUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ScienceViewModel viewModel;
    public final ArticlesContentEntity article;

    public ArticleContentUpdate(ScienceViewModel model, ArticlesContentEntity entity, Continuation continuation) {
        super(2, continuation);
        this.viewModel = model;
        this.article = entity;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ArticleContentUpdate(viewModel, article, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ArticleContentUpdate) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, so a failed start does not touch the
        // LiveData.
        ResultKt.throwOnFailure(result);
        // setValue is the main-thread LiveData setter, so this body has to run on a main
        // dispatcher.
        viewModel.relatedLiveData.setValue(article.getContent());
        return Unit.INSTANCE;
    }
}
