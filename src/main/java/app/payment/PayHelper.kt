/*
 * Wraps one shared Play Billing client for purchases and subscription restore. A purchase goes
 * from connect, to product details (cached in tasks), to launchFlow, which parks the callback in
 * payCallback; Play's purchase listener takes it back, and onPurchasesUpdated reports the result
 * on the main thread. A successful purchase, and a restore that finds an active subscription, both
 * end in syncUserPower, which fetches entitlements on the IO scope. At most one purchase callback
 * is held, and at most one sync runs.
 */
package app.payment

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.api.ApiClient
import app.api.UserSession
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.bp.healthtracker.network.entity.resp.ProductGoods
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.PaymentCallback
import java.util.concurrent.ConcurrentHashMap

/**
 * Google Play 支付入口：连接、购买、恢复订阅、从服务端同步用户权益。
 *
 * 会员状态只以服务端下发的 UserPower 为准，这里不会在本地直接开通。
 */
object PayHelper {

    private const val TAG = "PayHelper"

    /** 支付失败 */
    const val PAY_STATE_FAIL = 0

    /** 用户取消 */
    const val PAY_STATE_CANCEL = 1

    /** 已缓存的商品详情，key 为 productId */
    val tasks = ConcurrentHashMap<String, ProductDetails>()

    /**
     * Most billing and query results are posted through this so the UI callbacks run on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * SupervisorJob keeps the scope usable after one sync coroutine fails.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var billingClient: BillingClient? = null

    /** 当前购买的回调，购买结果由 PurchasesUpdatedListener 送回 */
    private var payCallback: PaymentCallback? = null

    @Volatile
    private var syncing = false

    /**
     * Takes and clears the pending callback before posting, so each purchase result reaches at
     * most one callback and a later update finds none.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        val callback = payCallback
        payCallback = null
        mainHandler.post { onPurchasesUpdated(result, purchases, callback) }
    }

    /**
     * Built once with the application context, so the client does not hold the activity that first
     * asked for it; the purchase listener is fixed at build time.
     */
    private fun client(context: Context): BillingClient {
        var client = billingClient
        if (client == null) {
            client = BillingClient.newBuilder(context.applicationContext)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()
            billingClient = client
        }
        return client!!
    }

    /**
     * 连接成功后执行 [onReady]，失败时把结果交给 [onFail]
     */
    private fun connect(context: Context, onReady: (BillingClient) -> Unit, onFail: (BillingResult) -> Unit) {
        val client = client(context)
        // A ready client skips setup and runs onReady on the caller's thread; otherwise onReady
        // runs from the setup listener.
        if (client.isReady) {
            onReady(client)
            return
        }
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d(TAG, "billing setup: ${billingResult.responseCode} ${billingResult.debugMessage}")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    onReady(client)
                } else {
                    onFail(billingResult)
                }
            }

            // Only logged: the next connect call finds the client not ready and starts a new
            // connection.
            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "billing service disconnected")
            }
        })
    }

    /**
     * 启动页调用：提前连上 Google Play
     */
    @JvmStatic
    fun attach(activity: Activity) {
        // Both outcomes are ignored; this only starts the connection early for later calls.
        connect(activity, {}, {})
    }

    /**
     * productType 1 means a subscription; any other value, 0 included, is queried and bought as a
     * one-time product.
     */
    private fun skuType(product: ProductGoods): String =
        if (product.productType == 1) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP

    /**
     * 购买商品：先取商品详情（有缓存用缓存），再拉起 Google Play 支付
     */
    @JvmStatic
    fun launchPurchase(activity: Activity, product: ProductGoods, accountId: String, callback: PaymentCallback) {
        val productId = product.productId
        // Fails at once on the caller's thread, without connecting, with ITEM_UNAVAILABLE as the
        // code.
        if (productId.isNullOrEmpty()) {
            callback.onPayResult(PAY_STATE_FAIL, BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)
            return
        }
        val type = skuType(product)
        // Shared by connection and product-query failures, and posted so the callback runs on the
        // main thread.
        val fail: (BillingResult) -> Unit = { result ->
            mainHandler.post { callback.onPayResult(PAY_STATE_FAIL, result.responseCode) }
        }
        connect(activity, { client ->
            val cached = tasks[productId]
            // A cached ProductDetails skips the query; a product is queried again only until one
            // query for it succeeds.
            if (cached != null) {
                launchFlow(activity, client, cached, accountId, callback)
            } else {
                val query = QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        listOf(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                .setProductType(type)
                                .build()
                        )
                    )
                    .build()
                client.queryProductDetailsAsync(query) { result, list ->
                    val details = list.firstOrNull()
                    // An OK answer with an empty list also counts as a failure, and the callback
                    // then receives the OK code.
                    if (result.responseCode != BillingClient.BillingResponseCode.OK || details == null) {
                        fail(result)
                    } else {
                        tasks[productId] = details
                        mainHandler.post { launchFlow(activity, client, details, accountId, callback) }
                    }
                }
            }
        }, fail)
    }

    private fun launchFlow(
        activity: Activity,
        client: BillingClient,
        details: ProductDetails,
        accountId: String,
        callback: PaymentCallback
    ) {
        // Nothing is launched for a finishing activity, and the callback gets no result.
        if (activity.isFinishing) {
            return
        }
        val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // 订阅需要第一个优惠的 offerToken
        val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken
        // In-app products have no subscription offers, so no token is set for them.
        if (offerToken != null) {
            paramsBuilder.setOfferToken(offerToken)
        }
        val flowBuilder = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(paramsBuilder.build()))
        if (accountId.isNotEmpty()) {
            flowBuilder.setObfuscatedAccountId(accountId)
        }
        // Set before launchBillingFlow because Play may report the result to
        // purchasesUpdatedListener before that call returns.
        payCallback = callback
        val result = client.launchBillingFlow(activity, flowBuilder.build())
        // 拉起失败时 PurchasesUpdatedListener 可能已经回调过
        if (result.responseCode != BillingClient.BillingResponseCode.OK && payCallback === callback) {
            // The identity check reports a failure here only if the listener has not already taken
            // this callback, so it never gets two results.
            payCallback = null
            callback.onPayResult(PAY_STATE_FAIL, result.responseCode)
        }
    }

    private fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?, callback: PaymentCallback?) {
        // An update with no waiting callback, such as one already handled, is ignored.
        if (callback == null) {
            return
        }
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Any purchased item counts; a pending purchase alone is reported as a failure
                // with the OK code.
                val purchased = purchases?.any { it.purchaseState == Purchase.PurchaseState.PURCHASED } == true
                if (purchased) {
                    // 权益以服务端为准
                    syncUserPower()
                    callback.onPaySuccess()
                } else {
                    callback.onPayResult(PAY_STATE_FAIL, result.responseCode)
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED ->
                callback.onPayResult(PAY_STATE_CANCEL, result.responseCode)

            else -> callback.onPayResult(PAY_STATE_FAIL, result.responseCode)
        }
    }

    /**
     * 恢复订阅：查询 Google Play 上的有效订阅
     * @param userInvoked 用户点击恢复时为 true
     */
    @JvmStatic
    fun queryActiveSubs(callback: SubscribeUiCallback, userInvoked: Boolean) {
        val context = com.frame.mvvm.base.Ktx.appContext
        connect(context, { client ->
            val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
            client.queryPurchasesAsync(params) { result, purchases ->
                mainHandler.post {
                    if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                        // A non-OK query here, or a failed connection below, both end in
                        // onRestoreFail.
                        callback.onRestoreFail()
                    } else if (purchases.none { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                        callback.onRestoreNoOrder()
                    } else {
                        Log.d(TAG, "active subs found, userInvoked=$userInvoked")
                        // The callback gets nothing on this path; the restored state arrives
                        // through UserSession once the server answers, and a user-started restore
                        // asks for the change to be announced even if the state is unchanged.
                        syncUserPower(checkLifetime = userInvoked)
                    }
                }
            }
        }, {
            mainHandler.post { callback.onRestoreFail() }
        })
    }

    /**
     * 从服务端拉取用户权益并更新会员状态
     * @param checkLifetime 为 true 时即使状态未变也通知权益变化
     */
    @JvmStatic
    fun syncUserPower(checkLifetime: Boolean = false) {
        // A call made while a sync is running is dropped, along with its checkLifetime, rather
        // than queued.
        if (syncing) {
            return
        }
        syncing = true
        scope.launch {
            try {
                val response = ApiClient.api.getUserPower()
                val power = response.data?.userPower
                // An error code or missing power leaves the current membership untouched, with
                // nothing logged.
                if (response.isCodeOk() && power != null) {
                    withContext(Dispatchers.Main) {
                        UserSession.updateUserPower(power, checkLifetime)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "syncUserPower failed", e)
            } finally {
                // Cleared in finally so a failed or thrown request does not block later syncs.
                syncing = false
            }
        }
    }
}
