/*
 * Coroutine lambda that hands a built notification to PushNotifier.notifyPush on behalf of its
 * owning PushNotifier. It captures the owner, push type, notification and extras bundle. create
 * copies all four into a new instance bound to the given continuation, invoke builds that instance
 * and runs it at once, and invokeSuspend finishes in one step with Unit.
 */
package app.notification;

import android.app.Notification;
import android.os.Bundle;

import com.bp.healthtracker.model.PushType;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PushNotificationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The captured values are final and are copied field by field in create, so each run sees the
     * same values as the lambda that made it.
     */
    public final Notification notification;
    public final Bundle extras;
    public final PushType pushType;
    public final PushNotifier owner;

    public PushNotificationCoroutine(PushNotifier pushNotifier, PushType pushType, Notification notification, Bundle bundle, Continuation continuation) {
        super(2, continuation);
        this.owner = pushNotifier;
        this.pushType = pushType;
        this.notification = notification;
        this.extras = bundle;
    }

    @Override 
    
    public final Continuation create(Object value, Continuation continuation) {
        PushNotifier pushNotifier = this.owner;
        PushType pushType = this.pushType;
        Notification notification = this.notification;
        Bundle bundle = this.extras;
        return new PushNotificationCoroutine(pushNotifier, pushType, notification, bundle, continuation);
    }

    @Override 
    
    public final Object invoke(Object scope, Object completion) {
        // The scope and completion are cast to their coroutine types; a new instance runs each
        // time, with Unit as the initial resume value.
        return ((PushNotificationCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume before anything is posted.
        ResultKt.throwOnFailure(result);
        // Uses the owner's own context; false is passed as a fixed value.
        PushNotifier.notifyPush(this.owner, this.owner.getContext(), this.pushType, this.notification, false);
        return Unit.INSTANCE;
    }
}
