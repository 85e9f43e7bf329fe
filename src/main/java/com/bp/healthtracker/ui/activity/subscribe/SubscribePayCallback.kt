/*
 * Receives the outcome of a purchase started from SubscribeActivity and acts on that activity. On
 * success it dismisses the loading dialog, toasts the formatted productPrice text and logs the
 * product. A product of type 2 then refetches the product list and posts a ContentLoadTask built
 * from the remaining constructor values, while any other type closes the page. On failure it logs
 * a cancel when errorCode is 1, and for any other code it toasts and logs the code.
 */
package com.bp.healthtracker.ui.activity.subscribe

import app.common.action.ContentLoadTask
import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.R
import com.bp.healthtracker.network.entity.resp.ProductGoods
import kotlinx.coroutines.launch
import loading.LoadingManager
import payment.PaymentCallback
import strings.StringUtils
import app.common.toast.ToastUtils
import app.ads.tracking.Agent

class SubscribePayCallback(
    private val activity: SubscribeActivity,
    private val product: ProductGoods,
    private val productPrice: String,
    private val productDesc: String,
    private val subscribeSubstance: String,
    private val payExt: String,
    private val productId: String,
    private val tokenFromLocal: String
) : PaymentCallback {
    // 支付成功回调
    override fun onPaySuccess() {
        LoadingManager.dismissActivityLoading(activity)
        ToastUtils.show(1, StringUtils.format(productPrice))
        Agent.logFirebaseEvent(
            "Subscribe_Pay_Success",
            "Source" to activity.sourceType.name,
            "Good" to product.productId,
        )
        // The refetch rebinds the list, so RvAdapter checks the owned product again. Posting
        // through tvSubscribe runs the task later on the main thread.
        if (product.productType == 2) {
            activity.viewModel.fetchSubscriptions()
            activity.binding.tvSubscribe.post(ContentLoadTask(productDesc, subscribeSubstance, payExt, productId, tokenFromLocal, activity, 3))
        } else {
            // finish is launched on the activity's lifecycle scope rather than called directly, so
            // it is skipped if the activity is already destroyed.
            activity.lifecycleScope.launch {
                activity.finish()
            }
        }
    }

    override fun onPayResult(payState: Int, errorCode: Int) {
        LoadingManager.dismissActivityLoading(activity)
        // Only errorCode 1 counts as a cancel and shows no toast; every other code, zero included,
        // shows the failure toast. payState is not read.
        if (errorCode == 1) {
            Agent.logFirebaseEvent(
                "Subscribe_Pay_Cancel",
                "Source" to activity.sourceType.name,
                "Good" to product.productId,
            )
        } else {
            ToastUtils.show(R.string.blood_pressure_Reward_Toast)
            Agent.logFirebaseEvent(
                "Subscribe_Pay_Fail",
                "error" to errorCode.toString(),
                "Source" to activity.sourceType.name,
                "Good" to product.productId,
            )
        }
    }
}
