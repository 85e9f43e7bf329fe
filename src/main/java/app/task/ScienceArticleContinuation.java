/*
 * Continuation state for the static ScienceViewModel.saveArticleContent. On resume it records the
 * result, marks its label and calls saveArticleContent again with the same view model and itself.
 */
package app.task;

import com.bp.healthtracker.db.entity.ArticlesContentEntity;
import com.bp.healthtracker.ui.viewmodel.ScienceViewModel;
import net.telvavel.RequestResult;

public final class ScienceArticleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ScienceViewModel viewModel;
    /**
     * This class does not set billingResult or article; they are kept with the continuation
     * between calls.
     */
    public RequestResult billingResult;
    public Object result;
    public int label;
    public ArticlesContentEntity article;

    public ScienceArticleContinuation(ScienceViewModel model, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the call as resumed
        this.label |= Integer.MIN_VALUE;
        return ScienceViewModel.saveArticleContent(this.viewModel, null, this);
    }
}
