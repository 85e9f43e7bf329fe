/*
 * Fetches the payable goods and publishes them along with the user's current product to the view
 * model. It then picks which goods to display and fills in their currency and formatted price from
 * the cached product details in PayHelper.tasks. If every displayed product has cached details,
 * the prepared task runs at once. Otherwise a subscription query and an in-app query are built
 * with ActionHolder and submitted to TaskRunner's executor. A request error launches
 * subscribeResetLambda on the main dispatcher.
 */
package app.task

import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.concurrent.TaskRunner
import app.network.execute
import app.core.ActionHolder
import com.bp.healthtracker.network.entity.resp.ProductGoods
import com.bp.healthtracker.network.entity.resp.QueryPayGoodsResp
import com.bp.healthtracker.ui.viewmodel.SubscribeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun subscribeGoodsLoader(viewModel: SubscribeViewModel) {
    val task = QueryPayGoodsTask(2, null)
    val result = ApiClient.instance.execute(task)

    if (result.error == null) {
        val response = result.value as QueryPayGoodsResp?
        if (response != null) {
            val goods = response.getGoods()
            viewModel.setProducts(goods)

            val goods2 = response.getGoods()
            // The current goods is the one whose product id equals the user's power itemId, and
            // priceLiveData gets null when there is no power or no match.
            val filtered = goods2.filter { goods ->
                goods.getProductId() == app.api.UserSession.getUserPower()?.itemId
            }
            val currentGoods = filtered.firstOrNull()
            viewModel.getPriceLiveData().setValue(currentGoods)

            // For example, a synced user on monthType 1 sees only monthType 3 or 12 goods plus any
            // productType 2 goods. With no current goods the threshold is 0.
            val displayGoods = if (app.api.UserSession.hasSyncedUser()) {
                val currentMonthType = currentGoods?.monthType ?: 0
                val result = mutableListOf<ProductGoods>()
                for (goods3 in response.getGoods()) {
                    if (goods3.monthType > currentMonthType || goods3.getProductType() == 2) {
                        result.add(goods3)
                    }
                }
                ArrayList(result)
            } else {
                response.getGoods()
            }

            val priceMap = app.payment.PayHelper.tasks
            // task3 runs directly when all prices are cached, and it is also passed to both query
            // callbacks.
            val task3 = com.vungle.ads.internal.b_2(0x10, viewModel, displayGoods)
            val message = com.google.firebase.messaging.g0_2(viewModel, 10)

            // When displayGoods is empty, no task runs and no query is sent.
            if (displayGoods.isNotEmpty()) {
                // Prices come from cached product details; any missing one triggers a query
                var allValidated = true
                val subProductIds = ArrayList<String>()
                val inAppProductIds = ArrayList<String>()

                // Goods with a null product id are skipped entirely and do not affect
                // allValidated.
                for (goods in displayGoods) {
                    val productId = goods.getProductId()
                    if (productId != null) {
                        val productInfo = priceMap[productId]
                        // productType 1 is queried as "subs", and every other type is queried as
                        // "inapp".
                        if (goods.getProductType() == 1) {
                            subProductIds.add(productId)
                        } else {
                            inAppProductIds.add(productId)
                        }

                        // Ids go into the query lists even when their details are cached, so a
                        // query asks for every id of that type, not only the missing ones.
                        if (productInfo == null) {
                            allValidated = false
                        } else {
                            if (goods.getProductType() == 1) {
                                // First pricing phase of the first subscription offer
                                val phase = productInfo.subscriptionOfferDetails?.firstOrNull()
                                    ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                                // If no offer or phase exists, the currency falls back to "USD"
                                // and the price to an empty string.
                                goods.setCurrency(phase?.priceCurrencyCode ?: "USD")
                                val price = phase?.formattedPrice ?: ""
                                goods.setFormattedPrice(price)
                            } else {
                                val oneTimeOffer = productInfo.oneTimePurchaseOfferDetails
                                // Without a one-time offer the goods keeps its existing currency,
                                // while the price becomes empty.
                                goods.setCurrency(oneTimeOffer?.priceCurrencyCode ?: goods.getCurrency())
                                val price = oneTimeOffer?.formattedPrice ?: ""
                                goods.setFormattedPrice(price)
                            }
                        }
                    }
                }

                if (allValidated) {
                    task3.run()
                } else {
                    // A single missing product sends a query for each type whose id list is
                    // non-empty.
                    if (subProductIds.isNotEmpty()) {
                        val task = ActionHolder(0x14)
                        task.payload = "subs"
                        task.addProductIds(subProductIds)
                        val holder = task.buildParams()
                        val action = ActionHolder(0x13, false)
                        action.payload = holder
                        action.callback = androidx.transition.a_2(displayGoods, task3, 0x11, message)
                        val finalAction = action.buildRequest()
                        // When the built request has no client, nothing is submitted for this
                        // type.
                        if (finalAction.client != null) {
                            TaskRunner.submit(androidx.work.impl.utils.a_2(finalAction, 5), TaskRunner.executor)
                        }
                    }

                    if (inAppProductIds.isNotEmpty()) {
                        val task = ActionHolder(0x14)
                        task.payload = "inapp"
                        task.addProductIds(inAppProductIds)
                        val holder = task.buildParams()
                        val action = ActionHolder(0x13, false)
                        action.payload = holder
                        action.callback = com.google.android.exoplayer2.analytics.q_2(
                            0x1D,
                            displayGoods,
                            task3
                        )
                        val finalAction = action.buildRequest()
                        if (finalAction.client != null) {
                            TaskRunner.submit(androidx.work.impl.utils.a_2(finalAction, 5), TaskRunner.executor)
                        }
                    }
                }
            }
        }
    }

    if (result.error != null) {
        // The reset runs on Main, and only when the request itself failed.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            subscribeResetLambda(viewModel)
        }
    }
}
