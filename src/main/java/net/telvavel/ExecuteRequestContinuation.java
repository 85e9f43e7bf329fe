/*
 * Suspension frame for ApiClient.executeRequest: it holds the value the call resumes with and its
 * state label, and re-enters executeRequest on the stored client when resumed.
 */
package net.telvavel;

public final class ExecuteRequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The ApiClient whose executeRequest is called again on each resume.
     */
    public final ApiClient client;

    public ExecuteRequestContinuation(ApiClient apiClient, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.client = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value and flags a resume before re-entering executeRequest.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.client.executeRequest(null, this);
    }
}
