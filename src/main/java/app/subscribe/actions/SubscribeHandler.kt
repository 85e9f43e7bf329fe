/*
 * One callback class serves several subscribe-screen events, with the type code fixed at
 * construction picking the branch and arg carrying that event's payload. The branches share the
 * activity's binding, its view model's product list and selectedIndex. A product list switches
 * between the product grid and the empty view. Product state binds views through
 * SubscribeBindCoroutine, and clicks start a purchase, a restore or a reload. Loading shown here
 * is dismissed later by SubscribeRunnable or by the callbacks passed along.
 */
package app.subscribe.actions

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.CallbackDispatcher
import app.api.UserSession
import app.payment.PayHelper
import com.android.billingclient.api.a_2
import com.bp.healthtracker.R
import com.bp.healthtracker.network.entity.resp.ProductGoods
import com.bp.healthtracker.ui.activity.subscribe.SubscribePayCallback
import com.bp.healthtracker.ui.activity.subscribe.SubscribeRestoreCallback
import com.bp.healthtracker.ui.activity.subscribe.SubscribeActivity
import com.bp.healthtracker.ui.viewmodel.SubscribeViewModel
import db.PayClientHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * type selects the branch, and any code above 5 falls into reload.
 */
class SubscribeHandler(
    private val activity: SubscribeActivity,
    private val type: Int
) : Function1<Any?, Unit> {
    
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> { // products handler logic
                // This is an unchecked cast: a list of any other element type fails only when an
                // element is read.
                val products = arg as ArrayList<ProductGoods>?
                activity.binding.llEmpty.postDelayed(SubscribeRunnable(activity, 1), 1000)
                if (products.isNullOrEmpty()) {
                    activity.binding.groupProduct.visibility = View.GONE
                    activity.binding.llEmpty.visibility = View.VISIBLE
                } else {
                    activity.binding.groupProduct.visibility = View.VISIBLE
                    activity.binding.llEmpty.visibility = View.GONE
                    // The list goes to the view model before the index update is posted, so
                    // SubscribeRunnable sees the new itemCount.
                    activity.viewModelLazy.value.D(products)
                    // Posted rather than run inline, so it executes later on the main thread and
                    // can look up item views through the layout manager.
                    activity.binding.rvProducts.post(SubscribeRunnable(activity, 0))
                }
            }
            1 -> { // products load failed
                // SubscribeRunnable types 1 and 2 both only dismiss loading.
                activity.binding.llEmpty.postDelayed(SubscribeRunnable(activity, 2), 1000)
                activity.binding.groupProduct.visibility = View.GONE
                activity.binding.llEmpty.visibility = View.VISIBLE
            }
            2 -> { // state handler logic
                // arg must be a non-null ProductGoods, otherwise the cast throws.
                val product = arg as ProductGoods
                val binding = activity.binding
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    SubscribeBindCoroutine()(binding, activity, product)
                }
            }
            3 -> { // close
                activity.finish()
            }
            4 -> { // pro click
                // Depends on selectedIndex being within the list, which SubscribeRunnable keeps by
                // clamping it.
                val product = activity.viewModelLazy.value.b[activity.selectedIndex]
                val pairs = arrayOf(
                    "Source" to activity.getSourceType().name,
                    "Good" to product.productId
                )
                // This is the user's current item id while VIP is valid, otherwise an empty
                // string. It can also be null if getUserPower returns null.
                val activeSubsItemId: String? = if (UserSession.isVipValid()) {
                    UserSession.getUserPower()?.itemId
                } else ""

                val title: String = activity.getString(R.string.blood_pressure_Sleep_Content77)
                val message: String = activity.getString(
                    R.string.blood_pressure_Pro_43,
                    activity.getProductPeriodText(
                        (activity.getViewModel() as SubscribeViewModel).products.filter {
                            it.productId == activeSubsItemId
                        }.firstOrNull()
                    )
                )
                val highlightText: String = activity.getString(R.string.blood_pressure_Cancel)
                val confirmText: String = activity.getString(R.string.blood_pressure_Confirm)
                val tag: String = activity.getString(R.string.blood_pressure_Pro_19)
                // Bundles the dialog strings with the selected product and the active id so the
                // purchase result can be handled against the current subscription.
                val callback = SubscribePayCallback(
                    activity,
                    product,
                    tag,
                    activeSubsItemId,
                    title,
                    message,
                    highlightText,
                    confirmText
                )

                // productType 2 goes straight to PayHelper.launchPurchase. Every other type first
                // queries the billing client, with the parameters' a set to "subs", and routes the
                // result through CallbackDispatcher code 5 to the purchase action.
                when (product.productType) {
                    2 -> {
                        PayHelper.launchPurchase(activity, product, "", callback)
                    }

                    else -> {
                        val client = PayClientHolder.instance.client
                        val purchaseAction = androidx.transition.a_2(activity, product, 18, callback)
                        val queryParams = a_2()
                        queryParams.a = "subs"
                        client.billingClient.f(
                            queryParams.a(),
                            CallbackDispatcher(purchaseAction, 5)
                        )
                    }
                }
            }
            5 -> { // restore
                // Loading shown here is left for the restore callback to handle, and the second
                // argument true is passed to queryActiveSubs.
                activity.showLoading()
                val pairs = arrayOf("Source" to activity.getSourceType().name)
                val taskName: String = activity.getString(R.string.blood_pressure_Subscribe2)
                PayHelper.queryActiveSubs(
                    SubscribeRestoreCallback(activity, taskName),
                    true
                )
            }
            else -> { // reload products
                // Shows loading, then asks the view model to fetch subscriptions again.
                activity.showLoading()
                (activity.getViewModel() as SubscribeViewModel).fetchSubscriptions()
            }
        }
    }
}
