package app.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;

import bi.a_2;
import ci.i;

import com.bp.healthtracker.service.LiveServiceNormal;

import kotlin.Unit;
import kotlin.coroutines.f;
import kotlin.jvm.functions.Function2;

import ti.c0_2;

import app.util2.CommonUtils;

public final class ForegroundNotificationLambda extends i implements Function2 {
    public final Notification notification;
    public final LiveServiceNormal service;

    public ForegroundNotificationLambda(LiveServiceNormal service, Notification notification, f completion) {
        this.service = service;
        this.notification = notification;
        super(2, completion);
    }

    @Override
    public final f create(Object value, f completion) {
        return new ForegroundNotificationLambda(service, notification, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a new instance from the given completion and runs it at once.
        return ((ForegroundNotificationLambda) create((c0_2) scope, (f) completion)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Service service = this.service;
        Notification notification = this.notification;
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        kotlin.c.b(result);
        // Showing the notification is best effort; failures are ignored.
        try {
            NotificationManager notificationManager = CommonUtils.getNotificationManager(service);
            try {
                // A null manager only skips the notify call; startForeground is still attempted.
                if (notificationManager != null) {
                    notificationManager.notify(7000, notification);
                }
                // Uses the same id 7000 as notify, so the foreground service takes over the
                // notification just posted.
                service.startForeground(7000, notification);
            } catch (Exception e) {
            } catch (Error e2) {
            }
        } catch (Exception e3) {
        } catch (Error e4) {
        }
        // The body never suspends, so it always finishes with Unit.
        return Unit.a;
    }
}
