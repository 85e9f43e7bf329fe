package app.background.jobs;

import com.android.billingclient.api.BillingFlowParams;

import java.lang.ref.WeakReference;

/**
 * One purchase request of the pay layer: the manager that runs it, what is bought, who hears the
 * result, the activity that launches the flow and the account ids and subscription change that go
 * into it.
 */
public final class PayCallParam {
    public Object manager;
    public Object param;
    public Object listener;
    public WeakReference activityRef;
    public Object payDialog;
    public String accountId;
    public String profileId;
    public BillingFlowParams.SubscriptionUpdateParams updateParams;
}
