/*
 * Coroutine body that posts a daily notification of one push type: invoke builds a fresh copy
 * bound to the given continuation and runs it, and invokeSuspend sends the notification once,
 * built from the app context, and finishes with Unit.
 */
package app.push2;

import com.bp.healthtracker.model.PushType;
import com.frame.mvvm.base.Ktx;

import app.notification.PushNotifier;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import notification.DailyPushNotification;

public final class TypedPushJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PushType type;
    public final DailyReportPush owner;

    public TypedPushJob(PushType pushType, DailyReportPush dailyReportPush, Continuation continuation) {
        super(2, continuation);
        this.type = pushType;
        this.owner = dailyReportPush;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; the copy keeps the same type and owner.
        return new TypedPushJob(this.type, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TypedPushJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the job was resumed with a failure, so no notification is posted then.
        ResultKt.throwOnFailure(result);
        PushNotifier notifier = new DailyPushNotification(Ktx.Companion.getAppContext());
        notifier.postNotification(this.type, true, this.owner.buildTag(false, true));
        return Unit.INSTANCE;
    }
}
