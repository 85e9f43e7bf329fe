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
import payment.ProductQueryCall;
import tasks.Task2;
import utils.ServerTimeUtils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m_2;
import com.google.android.exoplayer2.analytics.o;
import com.google.android.exoplayer2.analytics.q_2;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.firebase.messaging.u_2;
import com.healthtracker.paysdk.core.model.AckModel;
import com.healthtracker.paysdk.core.model.GoogleAckModel;
import com.healthtracker.paysdk.core.model.PayCenterData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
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
    public String sku;
    public String userAccount;
    /**
     * Set by startPurchase: true only when payType is 1, the restore path.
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
    public final ConcurrentHashMap<String, m_2> productCache = new ConcurrentHashMap<>();
    public final ConcurrentHashMap orderCache = new ConcurrentHashMap<>();

    public final AtomicBoolean connecting = new AtomicBoolean(false);
    public final CallbackDispatcher reconnectTask = new CallbackDispatcher(this, 3);
    public final com.google.android.exoplayer2.source.hls.b_2 backoff =
            new com.google.android.exoplayer2.source.hls.b_2(25);

    /**
     * Launches a purchase from a prepared call. payType 1 becomes a restore instead; every other
     * early return below ends without notifying listeners.
     */
    public static void startPurchase(PurchaseManager manager, PayCallParam action, m_2 details) {
        PayParam param = (PayParam) action.payParam;
        int payType = param.payType;
        PayInfo.record(payType, param.skuType, details.c);
        manager.success = payType == 1;
        if (payType == 1) {
            manager.restoreOrder(((PayParam) action.payParam).skuType, details.c, false);
            return;
        }
        Activity activity = (Activity) ((WeakReference) action.activityRef).get();
        // The activity may already be gone
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String productType = details.d;
        String productSku = details.c;
        String accountId = (String) action.accountId;
        String profileId = (String) action.profileId;
        com.android.billingclient.api.f updateParams = (com.android.billingclient.api.f) action.updateParams;
        // Details must already be cached under this exact key. For example, productType "subs" and
        // sku "pro" give "skuType=subs,sku=pro"; on a miss nothing is launched.
        m_2 cachedDetails = manager.productCache.get("skuType=" + productType + ",sku=" + productSku);
        if (cachedDetails == null) {
            return;
        }
        com.android.billingclient.api.d_2 productParams;
        // Subscriptions need the first offer's token; no offers at all means a silent return.
        if ("subs".equals(cachedDetails.d)) {
            List offers = cachedDetails.h;
            if (offers == null || offers.isEmpty()) {
                return;
            }
            String offerToken = ((l) offers.get(0)).a;
            com.android.billingclient.api.c paramsBuilder = new com.android.billingclient.api.c();
            paramsBuilder.c = cachedDetails;
            if (cachedDetails.a() != null) {
                String oneTimeToken = cachedDetails.a().c;
                if (oneTimeToken != null) {
                    paramsBuilder.b = oneTimeToken;
                }
            }
            // The offer token replaces any one-time token set above, and an empty one throws
            // instead of returning.
            if (TextUtils.isEmpty(offerToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            paramsBuilder.b = offerToken;
            zzaa.zzc((m_2) paramsBuilder.c, "ProductDetails is required for constructing ProductDetailsParams.");
            if (((m_2) paramsBuilder.c).h != null) {
                zzaa.zzc((String) paramsBuilder.b,
                        "offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }
            productParams = new com.android.billingclient.api.d_2(paramsBuilder);
        } else {
            com.android.billingclient.api.c paramsBuilder = new com.android.billingclient.api.c();
            paramsBuilder.c = cachedDetails;
            if (cachedDetails.a() != null) {
                String oneTimeToken = cachedDetails.a().c;
                if (oneTimeToken != null) {
                    paramsBuilder.b = oneTimeToken;
                }
            }
            zzaa.zzc((m_2) paramsBuilder.c, "ProductDetails is required for constructing ProductDetailsParams.");
            if (((m_2) paramsBuilder.c).h != null) {
                zzaa.zzc((String) paramsBuilder.b,
                        "offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }
            productParams = new com.android.billingclient.api.d_2(paramsBuilder);
        }
        ArrayList<com.android.billingclient.api.d_2> productParamsList = new ArrayList<>();
        productParamsList.add(productParams);
        manager.skuType = productType;
        manager.sku = productSku;
        com.android.billingclient.api.g flowParams;
        if (updateParams == null) {
            u_2 flowBuilder = new u_2();
            com.android.billingclient.api.e updateBuilder = new com.android.billingclient.api.e(0);
            updateBuilder.b = 0;
            updateBuilder.a = true;
            flowBuilder.w = updateBuilder;
            flowBuilder.v = new ArrayList<>(productParamsList);
            flowBuilder.n = accountId;
            flowBuilder.u = profileId;
            flowParams = flowBuilder.c();
        } else {
            int replacementMode = updateParams.a;
            String oldToken = updateParams.b;
            int hasOldPurchase = 1;
            // The external id is always null here, so noExternalId is always true. The first check
            // can never throw, and an empty old token throws at the second.
            if (TextUtils.isEmpty(oldToken) && TextUtils.isEmpty(null)) {
                hasOldPurchase = 0;
            }
            boolean noExternalId = TextUtils.isEmpty(null);
            if (hasOldPurchase != 0 && !noExternalId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            if (hasOldPurchase == 0 && noExternalId) {
                throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
            }
            com.android.billingclient.api.f checkedParams = new com.android.billingclient.api.f();
            checkedParams.b = oldToken;
            checkedParams.a = replacementMode;
            u_2 flowBuilder = new u_2();
            com.android.billingclient.api.e updateBuilder = new com.android.billingclient.api.e(0);
            updateBuilder.c_3 = checkedParams.b;
            updateBuilder.b = checkedParams.a;
            flowBuilder.w = updateBuilder;
            flowBuilder.v = new ArrayList<>(productParamsList);
            flowBuilder.n = accountId;
            flowBuilder.u = profileId;
            flowParams = flowBuilder.c();
        }
        int responseCode = manager.billingClient.c(activity, flowParams).a;
    }

    /**
     * A null skuType leaves the builder's default in place.
     */
    public static PayParam buildResult(int payType, String skuType, String sku) {
        PayParamBuilder builder = new PayParamBuilder();
        if (null != skuType) builder.skuType = skuType;
        builder.sku = sku;
        builder.payType = payType;
        return builder.build();
    }

    /**
     * Looks up a single skuId. The callback travels inside the query; when the built request has
     * no query nothing is dispatched, so the callback is not called from here.
     */
    public static void queryProducts(String subType, String skuId, Runnable callback) {
        ArrayList<String> skuList = new ArrayList<>(1);
        skuList.add(skuId);
        // 从GooglePlay获取指定skuId的商品信息
        ActionHolder holder = new ActionHolder(19, false);
        ActionHolder queryBuilder = new ActionHolder(20);
        queryBuilder.value = subType; // skuType
        queryBuilder.setUnmodifiableList(skuList); // product id(s)
        holder.value = queryBuilder.createProductQuery();
        holder.callback = new CallbackDispatcher(callback, 4);
        // create concrete billing request
        ProductQueryCall request = holder.createQueryCall();
        if (null != request.query) {
            Task2.call(new androidx.work.impl.utils.a_2(request, 5), Task2.mainExecutor);
        }
    }

    /**
     * Each callback is forwarded to every listener in PurchaseListenerHub.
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

    public final void checkPurchaseHistory(PayCallParam action, androidx.transition.a_2 logic) {
        PayParam param = (PayParam) action.payParam;
        // Only payType 1 looks at existing purchases; other types go straight to logic with the
        // sku.
        if (param.payType == 1) {
            String skuType = param.skuType;
            androidx.transition.a_2 callback = new androidx.transition.a_2(this, param, 12, logic);
            String vp = AppContextProvider.toProductType(skuType);
            ArrayList<Purchase> matchedList = new ArrayList<>();
            // An unmapped skuType hands the callback an empty list without contacting
            // billingClient.
            if (null == vp) {
                callback.k(matchedList);
            } else {
                com.android.billingclient.api.a_2 queryParams = new com.android.billingclient.api.a_2();
                queryParams.a = vp;
                com.android.billingclient.api.a_2 builtParams = queryParams.a();
                billingClient.f(builtParams, new q_2(20, callback, matchedList));
            }
        } else {
            logic.j(param.sku);
        }
    }

    /**
     * Does nothing for an empty skuType or for any purchaseState other than 1.
     */
    public final void acknowledgePurchase(Purchase purchase, String skuType, boolean sendOrderId, boolean userInvoked) {
        if (!TextUtils.isEmpty(skuType)) {
            int purchaseState = purchase.b();
            if (purchaseState == 1) {
                // An empty account id is used when the purchase carries no account info.
                String accountId = purchase.a() != null ? purchase.a().a : "";

                // Listeners get onPurchased before acknowledgement starts, keyed on the first
                // product id.
                if (sendOrderId) {
                    String productSku = (String) purchase.d().get(0);
                    PayParamBuilder builder = new PayParamBuilder();
                    if (null != skuType) builder.skuType = skuType;
                    builder.sku = productSku;
                    onPurchased(builder.build(), purchase);
                }

                String statusKey = PayInfo.buildKey(skuType, (String) purchase.d().get(0));
                PayStore store = PayStore.INSTANCE;
                int acknowledged;
                // Loaded and read under the store lock. A missing key reads as 0; 1 means this
                // product was already recorded as acknowledged.
                synchronized (store) {
                    store.load();
                    acknowledged = store.prefs.getInt(statusKey, 0);
                }
                // Unrecorded purchases from another account are skipped. A subscription still
                // passes when the user invoked this.
                if (acknowledged != 1) {
                    if ("subs".equals(skuType) && !userInvoked && !ServerTimeUtils.isCurrentAccount(accountId))
                        return;
                    if ("inapp".equals(skuType) && !ServerTimeUtils.isCurrentAccount(accountId))
                        return;
                }

                // A missing "acknowledged" field counts as acknowledged. The task runs on the
                // background executor, and AckResultHandler continues on the main executor.
                if (!purchase.c.optBoolean("acknowledged", true)
                        || acknowledged == 1
                        || userInvoked) {
                    AckModel ackModel = CommonUtils.buildAckModel(purchase, acknowledged, skuType, userAccount);
                    Task2.call(new androidx.work.impl.utils.a_2(ackModel, 8), Task2.backgroundExecutor)
                            .continueWith(new AckResultHandler(this, ackModel, purchase, skuType, acknowledged),
                                    Task2.mainExecutor);
                }
            }
        }
    }

    /**
     * Restores purchases of skuType. An unmapped type is reported to listeners as error -101 under
     * payType 1 and goes no further.
     */
    public final void restoreOrder(String skuType, String sku, boolean userInvoked) {
        String vp = AppContextProvider.toProductType(skuType);
        if (null == vp) {
            PayParam result = buildResult(1, skuType, sku);
            onPayError(result, -101, 0, "\u6062\u590d\u8d2d\u4e70\u5931\u8d25");
            return;
        }

        com.android.billingclient.api.a_2 queryParams = new com.android.billingclient.api.a_2();
        queryParams.a = vp;
        com.android.billingclient.api.a_2 builtParams = queryParams.a();
        billingClient.f(builtParams, new o(this,
                        skuType, sku, vp, userInvoked));
    }
}
