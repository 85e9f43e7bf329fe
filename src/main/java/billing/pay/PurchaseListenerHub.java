/*
 * Fans each payment callback out to the registered PayCallback listeners in turn. Producers such
 * as PurchaseManager report once through the shared instance, and any number of listeners receive
 * the report.
 */
package billing.pay;

import com.android.billingclient.api.Purchase;
import com.healthtracker.paysdk.core.model.GoogleAckModel;
import com.healthtracker.paysdk.core.model.PayCenterData;

import payment.PayCallback;
import payment.PayParam;

import java.util.concurrent.CopyOnWriteArrayList;

// Listeners hub.
// Inherits PayCallback: forwards calls to all listeners sequentially.
public final class PurchaseListenerHub implements PayCallback {
    // Singleton
    public static final PurchaseListenerHub instance = new PurchaseListenerHub();

    // Listeners are visited in list order.
    public final CopyOnWriteArrayList<PayCallback> listeners = new CopyOnWriteArrayList<>();

    @Override
    public final void onPayError(PayParam param, int errorCode, int errorSubCode, String errorMessage) {
        // Size is re-read on each pass over the copy-on-write list, so a listener appended during
        // dispatch is also called. An exception thrown by one listener stops the rest.
        for (int idx = 0; idx < listeners.size(); ++idx) {
            listeners.get(idx).onPayError(param, errorCode, errorSubCode, errorMessage);
        }
    }

    @Override
    public final void onPayResult(PayParam param, boolean success, PayCenterData payCenterData, GoogleAckModel googleAckModel) {
        for (int idx = 0; idx < listeners.size(); ++idx) {
            listeners.get(idx).onPayResult(param, success, payCenterData, googleAckModel);
        }
    }

    @Override
    public final void onPurchased(PayParam param, Purchase purchase) {
        for (int idx = 0; idx < listeners.size(); ++idx) {
            listeners.get(idx).onPurchased(param, purchase);
        }
    }
}
