/*
 * Coroutine body that publishes a mapped news page to NewsViewModel's newsLiveData as one yh.m_2
 * value built from the row list, Boolean.TRUE and the page number. NewsListMapper launches it in
 * the view model's scope on the main dispatcher. create binds the same list and page to a new
 * continuation, and invoke runs create and then invokeSuspend.
 */
package app.task;

import androidx.lifecycle.MutableLiveData;

import com.bp.healthtracker.ui.viewmodel.NewsViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class NewsListLoadJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final NewsViewModel viewModel;
    public final ArrayList newsList;
    public final int page;

    public NewsListLoadJob(NewsViewModel model, ArrayList list, int page, Continuation continuation) {
        super(2, continuation);
        this.viewModel = model;
        this.newsList = list;
        this.page = page;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        ArrayList newsList = this.newsList;
        int page = this.page;
        return new NewsListLoadJob(viewModel, newsList, page, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NewsListLoadJob) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result, so no value is emitted.
        ResultKt.throwOnFailure(result);
        MutableLiveData newsLiveData = this.viewModel.newsLiveData;
        Boolean flag = Boolean.TRUE;
        int page = this.page;
        Integer pageValue = new Integer(page);
        ArrayList newsList = this.newsList;
        // setValue needs the main thread, which the launch in NewsListMapper provides through
        // Dispatchers.getMain.
        newsLiveData.setValue(new yh.m_2(newsList, flag, pageValue));
        return Unit.INSTANCE;
    }
}
