/*
 * Holds the saved state of the suspend function ResidentNotification.Companion.updateNotification:
 * context, a PressureStats value, last result and resume label. invokeSuspend records the result
 * and calls that function again with itself.
 */
package app.notification;

import android.content.Context;

import com.bp.healthtracker.notification.ResidentNotification;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import news.PressureStats;

public final class ResidentNotificationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Context context;
    public PressureStats sensor;
    public final ResidentNotification.Companion companion;

    public ResidentNotificationContinuation(ResidentNotification.Companion residentNotificationCompanion, Continuation continuation) {
        super(continuation);
        this.companion = residentNotificationCompanion;
    }

    @Override 
    
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption under Kotlin's
        // suspend-function convention.
        this.label |= Integer.MIN_VALUE;
        return this.companion.updateNotification(null, null, this);
    }
}
