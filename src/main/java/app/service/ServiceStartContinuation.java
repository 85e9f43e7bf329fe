/*
 * Holds the state of a suspended LiveServiceNormal.start call: when resumed, it stores the result
 * and re-enters start, passing itself in.
 */
package app.service;

import ci.c;

import com.bp.healthtracker.service.LiveServiceNormal;

public final class ServiceStartContinuation extends c {
    public Object result;
    public int label;
    public final LiveServiceNormal service;

    public ServiceStartContinuation(LiveServiceNormal service, c completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, leaving the other bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return LiveServiceNormal.start(this.service, this);
    }
}
