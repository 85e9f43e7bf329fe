/*
 * Coroutine body that shows a fixed string resource as a toast, resolved through the most recently
 * tracked activity. It then turns off the chat UI state's loading flag. create and invoke rebuild
 * it around a new continuation and run it once.
 */
package app.task;

import android.content.Context;

import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.viewmodel.TorviMexChatViewModel;

import java.util.LinkedList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.lifecycle.ActivityTracker;
import app.common.toast.ToastUtils;
import app.util2.CommonUtils;

public final class TorviMexChatToastLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object> {
    public final TorviMexChatViewModel viewModel;

    public TorviMexChatToastLambda(TorviMexChatViewModel torviMexChatViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = torviMexChatViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TorviMexChatToastLambda(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, Continuation continuation) {
        return ((TorviMexChatToastLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int messageRes = R.string.blood_pressure_Toast2;
        LinkedList activities = ActivityTracker.INSTANCE.getAllActivities();
        // The last entry of the tracker's list is used as the context. With no tracked activities,
        // both the context and the message stay null.
        Context context = activities.isEmpty() ? null : (Context) activities.getLast();
        String message = context != null ? context.getString(messageRes) : null;
        ToastUtils toastUtils = ToastUtils.INSTANCE;
        // The message goes to CommonUtils.formatString with an empty argument array, even when it
        // is null.
        ToastUtils.show(0, CommonUtils.formatString(message, new Object[0]));
        // The loading flag is cleared after the toast call on every path that gets this far,
        // including the case with no activity.
        this.viewModel.getUiState().isLoading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
