/*
 * A suspending state machine. invoke builds a fresh copy through create and starts it with label
 * 0. The article query may suspend, and then invokeSuspend runs again with label 1 and the query's
 * result. Once the list of articles is there, each one becomes a recommendation row, and the whole
 * list goes to the view model's favorite LiveData.
 */
package app.task;

import com.bp.healthtracker.db.SQLDatabase;
import com.bp.healthtracker.db.entity.ArticlesEntity;
import com.bp.healthtracker.model.DataType;
import com.bp.healthtracker.model.InfoDetailBean;
import com.bp.healthtracker.ui.viewmodel.ScienceViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import science.ScienceType;

/**
 * Coroutine body (run on IO) that loads the unread science articles of the article's measure type
 * (type 1 pressure, 2 heart, 3 sugar) and publishes them as recommendations below the article.
 */
public final class ScienceRecommendCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /** How many recommendations are shown at most. */
    private static final int COUNT = 6;

    public final ScienceType type;
    /** True when no ad was placed in the article's text. */
    public final boolean showAd;
    public final ScienceViewModel viewModel;
    /**
     * State of the machine: 0 before the query, 1 once the query has been started; any other value
     * fails with IllegalStateException.
     */
    private int label;

    public ScienceRecommendCoroutine(ScienceType type, boolean showAd, ScienceViewModel viewModel, Continuation continuation) {
        // Arity 2 matches Function2, which takes a scope and a continuation.
        super(2, continuation);
        this.type = type;
        this.showAd = showAd;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each start gets a new instance with label 0, carrying over the type, the ad flag and the
        // view model.
        return new ScienceRecommendCoroutine(type, showAd, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScienceRecommendCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is set before the call, so a resumed continuation enters case 1 and
                // uses the delivered list instead of querying again.
                label = 1;
                // The enum ordinal plus one gives the stored type, so a constant with ordinal 1
                // queries type 2, asking for at most COUNT (6) unread rows.
                result = SQLDatabase.Companion.getInstance().articlesDao()
                        .queryByTypeAndNoRead(type.ordinal() + 1, COUNT, this);
                // The suspended marker means the query resumes this object later through
                // invokeSuspend with its list.
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed query rethrows here, so nothing is posted for it.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        List<ArticlesEntity> articles = (List<ArticlesEntity>) result;
        ArrayList<InfoDetailBean<?>> list = new ArrayList<>();
        // A null result still posts an empty list.
        if (articles != null) {
            for (ArticlesEntity article : articles) {
                list.add(new InfoDetailBean<ArticlesEntity>(article, DataType.Data_Recommend));
            }
        }
        // Published with postValue: this body runs on an IO thread.
        viewModel.getFavoriteLiveData().postValue(list);
        return Unit.INSTANCE;
    }
}
