/*
 * Keeps the state of a suspending call on a billing client: invokeSuspend stores the value it is
 * resumed with and calls com.android.billingclient.api.e.a again with this object.
 */
package billing;

import purchase.PurchaseResult;

import java.util.LinkedHashMap;

public final class PurchaseContinuation extends ci.c {

    public PurchaseResult result;
    public LinkedHashMap state;
    public String tag;
    public com.android.billingclient.api.e client;
    public Object resultValue;
    public int label;
    /**
     * The client passed back into e.a on each resumption.
     */
    public final com.android.billingclient.api.e billingClient;

    public PurchaseContinuation(com.android.billingclient.api.e billingClient, ci.a_2 continuation) {
        super(continuation);
        this.billingClient = billingClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // High bit tells the suspending function that it is being resumed
        label |= Integer.MIN_VALUE;
        return com.android.billingclient.api.e.a(billingClient, null, this);
    }
}
