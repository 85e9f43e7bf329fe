/*
 * Holds the state for suspend function ApiClient.requestWithRetry. The savedClient, config, block
 * and error fields keep values across suspensions. On resume it stores the result, sets label's
 * sign bit and re-enters requestWithRetry with null arguments and this object.
 */
package net.telvavel;

import kotlin.jvm.functions.Function2;

public final class RequestWithRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ApiClient savedClient;
    public RequestConfig config;
    public Function2 block;
    public java.lang.Exception error;
    public Object result;
    public int label;
    public final ApiClient client;

    public RequestWithRetryContinuation(ApiClient apiClient, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.client = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.client.requestWithRetry(null, null, this);
    }
}
