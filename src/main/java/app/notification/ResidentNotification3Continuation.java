/*
 * Holds the saved state of the suspend function
 * ResidentNotification3.Companion.updateNotification: context, last result and resume label.
 * invokeSuspend records the result and calls that function again with itself.
 */
package app.notification;

import android.content.Context;

import com.bp.healthtracker.notification.ResidentNotification3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResidentNotification3Continuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Context context;
    public final ResidentNotification3.Companion companion;

    public ResidentNotification3Continuation(ResidentNotification3.Companion residentNotification3Companion, Continuation continuation) {
        super(continuation);
        this.companion = residentNotification3Companion;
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
