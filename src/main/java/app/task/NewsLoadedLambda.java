/*
 * Coroutine body that publishes a finished news page. It wraps the item list, a boolean and the
 * page number in yh.m_2 for newsLiveData. It then sets detailLiveData from whether the view
 * model's current news type is non-empty.
 */
package app.task;

import android.text.TextUtils;

import com.bp.healthtracker.ui.viewmodel.NewsViewModel;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class NewsLoadedLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object> {
    public final NewsViewModel viewModel;
    public final ArrayList result;
    public final boolean more;
    public final int page;

    /**
     * When built by NewsLoadCallback, the boolean stored as more is that callback's isRefresh
     * flag.
     */
    public NewsLoadedLambda(NewsViewModel newsViewModel, ArrayList items, boolean more, int page, Continuation continuation) {
        super(2, continuation);
        this.viewModel = newsViewModel;
        this.result = items;
        this.more = more;
        this.page = page;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NewsLoadedLambda(this.viewModel, this.result, this.more, this.page, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, Continuation continuation) {
        return ((NewsLoadedLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // page is boxed into an Integer and more into a Boolean before the three values are
        // wrapped.
        this.viewModel.newsLiveData.setValue(new yh.m_2(this.result, Boolean.valueOf(this.more), new Integer(this.page)));
        // TextUtils.isEmpty treats null and zero-length strings alike, so both publish false. The
        // field is read when this runs, after fetchItems has already set it.
        this.viewModel.detailLiveData.setValue(Boolean.valueOf(!TextUtils.isEmpty(this.viewModel.currentNewsType)));
        return Unit.INSTANCE;
    }
}
