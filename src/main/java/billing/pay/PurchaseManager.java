/*
 * Drives Google Play Billing purchases and restores through a shared BillingClient and relays
 * every result to the PurchaseListenerHub singleton. startPurchase either diverts pay type 1 to
 * restoreOrder or builds a billing flow from ProductDetails that must already be in productCache.
 * Restores and history checks query owned purchases by the product type mapped from skuType.
 * acknowledgePurchase filters a purchased item by its local ack flag and account, builds an ack
 * model on a background executor and handles the reply on the main executor.
 */
package billing.pay;

import app.background.jobs.PayCallParam;
import app.core.ActionHolder;
import app.ads.CallbackDispatcher;
import sensor.AppContextProvider;
import app.util2.CommonUtils;
import payinfo.PayInfo;
import payinfo.PayStore;
import payment.PayCallback;
import payment.PayParam;
import payment.PayParamBuilder;
import pay.QueryCall;
import tasks.Task2;
import helpers.AppUtils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.exoplayer2.analytics.o;
import com.google.android.exoplayer2.analytics.q_2;
import com.healthtracker.paysdk.core.model.AckModel;
import com.healthtracker.paysdk.core.model.GoogleAckModel;
import com.healthtracker.paysdk.core.model.PayCenterData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Google payment manager.
 * Main payment entry/handling class.
 */
public final class PurchaseManager implements PayCallback {
    // Current payment data
    public String skuType;
    /**
     * Set by startPurchase just before the flow launches, so together with skuType it names the
     * latest attempted product.
     */
    public String sku;
    /**
     * Passed into every ack model that acknowledgePurchase builds.
     */
    public String userAccount;
    /**
     * True when the last startPurchase call was a restore (pay type 1), false for a normal
     * purchase.
     */
    public boolean success;

    // Google BillingClient
    public volatile BillingClient billingClient;
    // State handler
    public GooglePayStateManager resultHandler;

    public String orderId;

    // Main thread handler
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Product cache, key: "skuType=<skuType>,sku=<sku>"
    public final ConcurrentHashMap<String, ProductDetails> productCache = new ConcurrentHashMap<>();
    public final ConcurrentHashMap orderCache = new ConcurrentHashMap<>();

    public final AtomicBoolean connecting = new AtomicBoolean(false);
    public final CallbackDispatcher reconnectTask = new CallbackDispatcher(this, 3);
    public final com.google.android.exoplayer2.source.hls.b_2 backoff =
            new com.google.android.exoplayer2.source.hls.b_2(25);

    /**
     * Records the attempt, then either restores (pay type 1) or launches Play's purchase screen.
     * The returns for a gone activity, an uncached product or a subscription without offers end
     * without any callback to listeners.
     */
    public static void startPurchase(PurchaseManager manager, PayCallParam action, ProductDetails details) {
        PayParam param = (PayParam) action.param;
        int payType = param.payType;
        PayInfo.record(payType, param.skuType, details.getProductId());
        manager.success = payType == 1;
        if (payType == 1) {
            manager.restoreOrder(((PayParam) action.param).skuType, details.getProductId(), false);
            return;
        }
        Activity activity = (Activity) action.activityRef.get();
        // The activity may already be gone
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String productType = details.getProductType();
        String productSku = details.getProductId();
        String accountId = action.accountId;
        String profileId = action.profileId;
        BillingFlowParams.SubscriptionUpdateParams updateParams = action.updateParams;
        // Looks up the entry by the details' own type and id. For example, type subs and id
        // gold_month give the key "skuType=subs,sku=gold_month". The cached object, not the passed
        // one, is what gets billed.
        ProductDetails cachedDetails = manager.productCache.get("skuType=" + productType + ",sku=" + productSku);
        if (cachedDetails == null) {
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(cachedDetails);
        // Subscriptions need the first offer's token; no offers at all means a silent return, and
        // an empty token throws instead of returning.
        if ("subs".equals(cachedDetails.getProductType())) {
            List<ProductDetails.SubscriptionOfferDetails> offers = cachedDetails.getSubscriptionOfferDetails();
            if (offers == null || offers.isEmpty()) {
                return;
            }
            paramsBuilder.setOfferToken(offers.get(0).getOfferToken());
        }
        BillingFlowParams.ProductDetailsParams productParams = paramsBuilder.build();
        ArrayList<BillingFlowParams.ProductDetailsParams> productParamsList = new ArrayList<>();
        productParamsList.add(productParams);
        // Stored before launch, so they keep the attempted product even if Play refuses the flow.
        manager.skuType = productType;
        manager.sku = productSku;
        // A subscription change carries the old purchase and its replacement mode.
        BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productParamsList)
                .setObfuscatedAccountId(accountId)
                .setObfuscatedProfileId(profileId);
        if (updateParams != null) {
            flowBuilder.setSubscriptionUpdateParams(updateParams);
        }
        BillingFlowParams flowParams = flowBuilder.build();
        int responseCode = manager.billingClient.launchBillingFlow(activity, flowParams).getResponseCode();
    }

    /**
     * Builds a PayParam for callbacks. A null skuType leaves the builder's default in place.
     */
    public static PayParam buildResult(int payType, String skuType, String sku) {
        PayParamBuilder builder = new PayParamBuilder();
        if (null != skuType) builder.skuType = skuType;
        builder.sku = sku;
        builder.payType = payType;
        return builder.build();
    }

    /**
     * Asks Play for the details of one product id. The request is scheduled on the main executor
     * only when the built call has parameters; otherwise the callback never runs.
     */
    public static void queryProducts(String subType, String skuId, Runnable callback) {
        ArrayList<String> skuList = new ArrayList<>(1);
        skuList.add(skuId);
        // 从GooglePlay获取指定skuId的商品信息
        ActionHolder holder = new ActionHolder(19, false);
        // The type and id list go into a separate holder, whose product query becomes the primary
        // of the outer holder, while the callback is wrapped as its secondary.
        ActionHolder queryBuilder = new ActionHolder(20);
        queryBuilder.primary = subType; // skuType
        queryBuilder.secondary = Collections.unmodifiableList(skuList); // product id(s)
        holder.primary = queryBuilder.buildProductQuery();
        holder.secondary = new CallbackDispatcher(callback, 4);
        // create concrete billing request
        QueryCall request = holder.buildQueryCall();
        if (null != request.params) {
            Task2.call(new androidx.work.impl.utils.a_2(request, 5), Task2.mainExecutor);
        }
    }

    /**
     * The three callbacks relay to the hub singleton, so every registered listener receives what
     * this manager reports.
     */
    @Override
    public final void onPayError(PayParam param, int errorCode, int errorSubCode, String errorMessage) {
        PurchaseListenerHub.instance.onPayError(param, errorCode, errorSubCode, errorMessage);
    }

    @Override
    public final void onPayResult(PayParam param, boolean success, PayCenterData payCenterData, GoogleAckModel googleAckModel) {
        PurchaseListenerHub.instance.onPayResult(param, success, payCenterData, googleAckModel);
    }

    @Override
    public final void onPurchased(PayParam param, Purchase purchase) {
        PurchaseListenerHub.instance.onPurchased(param, purchase);
    }

    /**
     * For restores (pay type 1), collects matching owned purchases and passes the list to the
     * callback. Other pay types go straight to logic.j with the sku.
     */
    public final void checkPurchaseHistory(PayCallParam action, androidx.transition.a_2 logic) {
        PayParam param = (PayParam) action.param;
        if (param.payType == 1) {
            String skuType = param.skuType;
            androidx.transition.a_2 callback = new androidx.transition.a_2(this, param, 12, logic);
            String vp = AppContextProvider.toProductType(skuType);
            ArrayList<String> matchedList = new ArrayList<>();
            // A skuType with no Play product type skips the query and reports an empty list at
            // once.
            if (null == vp) {
                callback.k(matchedList);
            } else {
                QueryPurchasesParams builtParams = QueryPurchasesParams.newBuilder().setProductType(vp).build();
                billingClient.queryPurchasesAsync(builtParams, new q_2(20, callback, matchedList));
            }
        } else {
            logic.j(param.sku);
        }
    }

    /**
     * Acts only for a non-empty skuType and a purchase in Play's PURCHASED state (1). Pending or
     * unspecified purchases are ignored.
     */
    public final void acknowledgePurchase(Purchase purchase, String skuType, boolean sendOrderId, boolean userInvoked) {
        if (!TextUtils.isEmpty(skuType)) {
            int purchaseState = purchase.getPurchaseState();
            if (purchaseState == 1) {
                // Missing account identifiers give an empty id, which must still pass the
                // current-account check below.
                String accountId = purchase.getAccountIdentifiers() != null
                        ? purchase.getAccountIdentifiers().getObfuscatedAccountId() : "";

                // Listeners hear of the purchase here, before the account and ack checks, so they
                // are told even when no ack follows.
                if (sendOrderId) {
                    String productSku = purchase.getProducts().get(0);
                    PayParamBuilder builder = new PayParamBuilder();
                    if (null != skuType) builder.skuType = skuType;
                    builder.sku = productSku;
                    onPurchased(builder.build(), purchase);
                }

                String statusKey = PayInfo.buildKey(skuType, purchase.getProducts().get(0));
                PayStore store = PayStore.INSTANCE;
                int acknowledged;
                // Load and read happen under the store's lock, so the flag is read from a loaded
                // state. An absent key reads as 0.
                synchronized (store) {
                    store.load();
                    acknowledged = store.prefs.getInt(statusKey, 0);
                }
                // Without a local flag of 1, a foreign account blocks the ack: always for inapp,
                // and for subs unless the user started the check. For example, subs with
                // userInvoked false, another account and flag 0 returns here.
                if (acknowledged != 1) {
                    if ("subs".equals(skuType) && !userInvoked && !AppUtils.isCurrentAccount(accountId))
                        return;
                    if ("inapp".equals(skuType) && !AppUtils.isCurrentAccount(accountId))
                        return;
                }

                // Sends an ack when Play has not acknowledged the purchase, when the local flag is
                // 1, or when the user asked. A purchase Play already acknowledged, with flag 0,
                // from an automatic check is skipped.
                if (!purchase.isAcknowledged()
                        || acknowledged == 1
                        || userInvoked) {
                    AckModel ackModel = CommonUtils.buildAckModel(purchase, acknowledged, skuType, userAccount);
                    // The ack request runs on the background executor, and AckResultHandler
                    // receives its outcome on the main executor together with the flag value read
                    // above.
                    Task2.call(new androidx.work.impl.utils.a_2(ackModel, 8), Task2.backgroundExecutor)
                            .continueWith(new AckResultHandler(this, ackModel, purchase, skuType, acknowledged),
                                    Task2.mainExecutor);
                }
            }
        }
    }

    /**
     * Queries owned purchases of the mapped product type and hands skuType, sku, the product type
     * and userInvoked to the response listener.
     */
    public final void restoreOrder(String skuType, String sku, boolean userInvoked) {
        String vp = AppContextProvider.toProductType(skuType);
        // An unmappable skuType fails at once with error code -101 and sub-code 0, reported as a
        // restore (pay type 1).
        if (null == vp) {
            PayParam result = buildResult(1, skuType, sku);
            onPayError(result, -101, 0, "\u6062\u590d\u8d2d\u4e70\u5931\u8d25");
            return;
        }

        QueryPurchasesParams builtParams = QueryPurchasesParams.newBuilder().setProductType(vp).build();
        billingClient.queryPurchasesAsync(builtParams, new o(this,
                        skuType, sku, vp, userInvoked));
    }
}
