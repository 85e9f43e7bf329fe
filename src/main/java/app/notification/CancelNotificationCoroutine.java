/*
 * Coroutine lambda body that cancels the notification whose id comes from the version-update push
 * entry. create copies the captured NotificationManagerCompat into a fresh instance bound to the
 * given continuation. invoke builds that instance and runs it straight away, and invokeSuspend
 * does all the work in one step without suspending.
 */
package app.notification;

import androidx.core.app.NotificationManagerCompat;

import com.bp.healthtracker.model.PushObject;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CancelNotificationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationManagerCompat manager;

    public CancelNotificationCoroutine(NotificationManagerCompat notificationManagerCompat, Continuation continuation) {
        super(2, continuation);
        this.manager = notificationManagerCompat;
    }

    @Override 
    
    public final Continuation create(Object value, Continuation continuation) {
        NotificationManagerCompat notificationManagerCompat = this.manager;
        return new CancelNotificationCoroutine(notificationManagerCompat, continuation);
    }

    @Override 
    
    public final Object invoke(Object scope, Object completion) {
        // A new instance is made on every call, so this object's own state is never the one that
        // runs; Unit is the initial resume value.
        return ((CancelNotificationCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    
    public final Object invokeSuspend(Object result) {
        // Rethrows at once if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        NotificationManagerCompat notificationManagerCompat = this.manager;
        Unit unit;
        // With a null manager nothing is cancelled and the result is null rather than Unit.
        if (notificationManagerCompat != null) {
            notificationManagerCompat.cancel(PushObject.INSTANCE.getVER_UPDATE().getNotifyId());
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
