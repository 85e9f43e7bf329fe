/*
 * Holds the state of a suspended call on a LiveServiceNormal: when resumed, it stores the result
 * and calls updateNotification with a null argument, passing itself as the continuation.
 */
package app.service;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.bp.healthtracker.service.LiveServiceNormal;

public final class ServiceStopContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LiveServiceNormal service;

    public ServiceStopContinuation(LiveServiceNormal service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the rest of label unchanged.
        this.label |= Integer.MIN_VALUE;
        LiveServiceNormal.Companion companion = LiveServiceNormal.Companion;
        return service.updateNotification(null, this);

    }
}
