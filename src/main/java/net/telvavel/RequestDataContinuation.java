/*
 * Holds the state for suspend function ApiClient.requestData. On resume it stores the result, sets
 * label's sign bit and re-enters requestData with null arguments and this object, so the call
 * continues from its saved label.
 */
package net.telvavel;

import kotlin.coroutines.Continuation;

public final class RequestDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient client;

    public RequestDataContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.client = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.client.requestData(null, null, this);
    }
}
