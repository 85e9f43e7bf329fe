/*
 * Holds the saved state of the suspend function PushControl.checkAndNotifyUpdate across
 * suspensions: context, checker, a flag, the last result and the resume label. When resumed, it
 * stores the result and calls that function again with itself as the continuation.
 */
package app.notification;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import news.AppUpdateChecker;

public final class NotificationSyncContinuation extends ContinuationImpl {
    public boolean flag;
    public Context context;
    public final PushControl owner;
    public AppUpdateChecker type;
    public Object result;
    public int label;

    public NotificationSyncContinuation(PushControl pushControl, ContinuationImpl completion) {
        super(completion);
        this.owner = pushControl;
    }

    @Override 
    
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Under Kotlin's suspend-function convention, setting the sign bit of label marks this
        // call as a resumption, so the function picks up from the saved label and does not
        // allocate new state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkAndNotifyUpdate(null, false, false, this);
    }
}
