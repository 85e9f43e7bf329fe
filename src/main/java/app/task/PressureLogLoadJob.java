/*
 * Coroutine body that delivers a loaded article list to ScienceViewModel. It sets the article
 * LiveData to the list, or sets the content LiveData to -1 when the list is null. create stores
 * the launching scope in the scope field, which invokeSuspend reads back.
 */
package app.task;

import com.bp.healthtracker.ui.viewmodel.ScienceViewModel;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PressureLogLoadJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Not final because it is filled after construction, in create; an instance used without
     * create leaves it null.
     */
    public Object scope;
    public final ArrayList list;
    public final ScienceViewModel viewModel;

    public PressureLogLoadJob(ScienceViewModel model, ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.list = list;
        this.viewModel = model;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        ArrayList list = this.list;
        PressureLogLoadJob job = new PressureLogLoadJob(this.viewModel, list, continuation);
        job.scope = scope;
        return job;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PressureLogLoadJob) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
        com.bumptech.glide.f.p("=loadData=2", "PressureLog");
        ScienceViewModel viewModel = this.viewModel;
        ArrayList list;
        // Both the stored scope and the list must be non-null for the article path; otherwise, for
        // example with a null list, -1 goes to the content LiveData.
        if (scope != null && (list = this.list) != null) {
            viewModel.getArticleLiveData().setValue(list);
        } else {
            viewModel.getContentLiveData().setValue(new Integer(-1));
        }
        return Unit.INSTANCE;
    }
}
