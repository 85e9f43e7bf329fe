/*
 * Coroutine body that ends the user's session. Within one invokeSuspend call it clears the login
 * state in UserSession, then writes zero as the last sync sequence in SettingsCache, then posts
 * true to the settings view model's sync result LiveData to report that the work is done.
 */
package app.task;

import app.analytics3.SettingsCache;
import app.api.UserSession;
import com.bp.healthtracker.ui.viewmodel.SettingsViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ClearCacheJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsViewModel viewModel;

    public ClearCacheJob(SettingsViewModel model, Continuation continuation) {
        super(2, continuation);
        this.viewModel = model;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ClearCacheJob(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearCacheJob) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        kotlin.Lazy userInfo = UserSession.INSTANCE.getUserInfoLazy();
        UserSession.INSTANCE.clearLoginState();
        String fcmToken = SettingsCache.fcmToken;
        SettingsCache.setLastSynDataSequence(0L);
        // postValue, unlike setValue, may be called from any thread, so this body does not depend
        // on a main dispatcher.
        viewModel.getSyncResultLiveData().postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
