/*
 * Puts a service into the foreground with a given notification from inside a coroutine. create
 * copies the captured service and notification into a fresh instance, and invoke runs that
 * instance's body at once with Unit as the resumed value. The body posts the notification under
 * one fixed id, then passes the same id to startForeground, swallowing any exception or error.
 */
package app.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.bp.healthtracker.service.LiveServiceNormal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.util2.CommonUtils;

public final class ForegroundNotificationLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Notification notification;
    public final LiveServiceNormal service;

    /**
     * The 2 passed to the superclass matches the two arguments that invoke takes.
     */
    public ForegroundNotificationLambda(LiveServiceNormal service, Notification notification, Continuation completion) {
        super(2, completion);
        this.service = service;
        this.notification = notification;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored.
        return new ForegroundNotificationLambda(service, notification, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ForegroundNotificationLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Service service = this.service;
        Notification notification = this.notification;
        // A failed result is rethrown here, before any notification work starts.
        ResultKt.throwOnFailure(result);
        // Showing the notification is best effort; failures are ignored.
        try {
            NotificationManager notificationManager = CommonUtils.getNotificationManager(service);
            try {
                // A missing manager only skips the post; startForeground still runs with the same
                // notification.
                if (notificationManager != null) {
                    notificationManager.notify(7000, notification);
                }
                service.startForeground(7000, notification);
            } catch (Exception e) {
            } catch (Error e2) {
            }
        } catch (Exception e3) {
        } catch (Error e4) {
        }
        return Unit.INSTANCE;
    }
}
