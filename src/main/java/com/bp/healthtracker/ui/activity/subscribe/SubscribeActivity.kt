/*
 * Shows the purchasable products and starts a purchase or a restore. initData asks the view model
 * for products, which reach the adapter through subscribeLiveData. Tapping a row only records
 * selectedIndex, and the subscribe and refresh buttons then buy that row with a
 * SubscribePayCallback. Restore shows a loading dialog and passes the result to
 * SubscribeRestoreCallback, and every analytics event carries the SubscribeSource the page was
 * started with.
 */
package com.bp.healthtracker.ui.activity.subscribe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivitySubscribeBinding
import com.bp.healthtracker.network.entity.resp.ProductGoods
import com.bp.healthtracker.ui.base.BaseActivity
import com.bp.healthtracker.ui.viewmodel.SubscribeViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loading.setDebouncedClick
import app.api.UserSession
import app.payment.PayHelper
import loading.LoadingManager
import app.ads.tracking.Agent

class SubscribeActivity : BaseActivity<SubscribeViewModel, ActivitySubscribeBinding>() {
    companion object {
        const val KEY_SOURCE = "key_source"

        /**
         * The source travels as a Serializable extra under KEY_SOURCE. sourceType casts it back
         * without a null check, so the page needs this extra before its first event is logged.
         */
        fun start(context: Context, source: SubscribeSource) {
            val intent = Intent(context, SubscribeActivity::class.java)
            intent.putExtra(KEY_SOURCE, source)
            context.startActivity(intent)
        }
    }

    val sourceType by lazy { intent.getSerializableExtra(KEY_SOURCE) as SubscribeSource }
    /**
     * Defaults to the first row, so subscribing without a tap buys the first product; pay does
     * nothing when the index is beyond the list.
     */
    var selectedIndex = 0

    private val adapter by lazy { RvAdapter(R.layout.item_subscribe, ArrayList()) }

    override fun needsWindowSetup() = false


    override fun isRemoveAdGuideEnabled() =false

    override fun initView(savedInstanceState: Bundle?) {
        Agent.logFirebaseEvent("Subscribe_Show", "Source" to sourceType.name)
        applyStatusBarPadding(isDarkMode(), binding.rootLayout)

        binding.ivClose.setDebouncedClick { finish() }
        binding.tvSubscribe.setDebouncedClick { subscribe() }
        // Only the index is stored; no row is rebound, so the list shows no mark for the choice.
        adapter.setOnItemClickListener { _, _, position -> selectedIndex = position }
        lifecycleScope.launch(Dispatchers.Main) {
            binding.rvProduct.adapter = adapter
        }
        binding.tvRestore.setDebouncedClick { restore() }
        binding.tvRefresh.setDebouncedClick { pay() }
    }

    override fun createObserver() {
        super.createObserver()

        // Products come in through this LiveData after initData asks the view model to fetch
        // them.
        viewModel.subscribeLiveData.observe(this) { list ->
            @Suppress("UNCHECKED_CAST")
            adapter.setList(list as? Collection<ProductGoods>)
        }

        // The emitted values are not read; these two observers only log display events.
        viewModel.purchaseLiveData.observe(this) {
            Agent.logFirebaseEvent(
                "Subscribe_Page_PayShow",
                "Source" to sourceType.name,
            )
        }
        viewModel.priceLiveData.observe(this) {
            Agent.logFirebaseEvent("Subscribe_Page_SubscribeShow", "Source" to sourceType.name)
        }
    }

    /**
     * monthType 0, 1 and 12 each pick one of three period strings; any other value, or a null
     * product, gives an empty string.
     */
    fun getProductPeriodText(subscribe: ProductGoods?) = when (subscribe?.monthType) {
        0 -> {
            getString(R.string.blood_pressure_Pro_31)
        }

        1 -> {
            getString(R.string.blood_pressure_Pro_32)
        }

        12 -> {
            getString(R.string.blood_pressure_Pro_33)
        }

        else -> ""
    }

    /**
     * The subscribe button logs its own click and then pays; the refresh button calls pay
     * directly, so it logs only the pay event.
     */
    private fun subscribe() {
        Agent.logFirebaseEvent("Subscribe_Page_SubscribeClick", "Source" to sourceType.name)
        pay()
    }

    private fun pay() {
        Agent.logFirebaseEvent("Subscribe_Page_AccountFail_Pay", "Source" to sourceType.name)
        val product = adapter.data.getOrNull(selectedIndex) ?: return
        // A lifetime purchase made while a subscription is active asks afterwards whether to
        // cancel the subscription in Google Play.
        val activeSubsItemId = if (UserSession.isVipValid()) UserSession.getUserPower()?.itemId else ""
        // Arguments are positional. In order they fill the callback's productPrice, productDesc,
        // subscribeSubstance, payExt, productId and tokenFromLocal with the Pro_19 string, the
        // active item id, the Sleep_Content77 string, the Pro_43 string and the Cancel and Confirm
        // labels. The Pro_43 text uses the period of the listed product whose id matches the
        // active one, or an empty string when none matches.
        PayHelper.launchPurchase(
            this, product, "", SubscribePayCallback(
                this, product, getString(R.string.blood_pressure_Pro_19), activeSubsItemId ?: "",
                getString(R.string.blood_pressure_Sleep_Content77),
                getString(R.string.blood_pressure_Pro_43, getProductPeriodText(adapter.data.firstOrNull { it.productId == activeSubsItemId })),
                getString(R.string.blood_pressure_Cancel), getString(R.string.blood_pressure_Confirm)
            )
        )
    }

    private fun restore() {
        Agent.logFirebaseEvent("Subscribe_Page_Restore", "Source" to sourceType.name)
        // The failure and no-order handlers of the restore callback dismiss this dialog.
        LoadingManager.showActivityLoading(this, getString(R.string.blood_pressure_Subscribe2))
        PayHelper.queryActiveSubs(SubscribeRestoreCallback(this, getString(R.string.blood_pressure_Subscribe2)), true)
    }

    inner class RvAdapter(layoutId: Int, data: MutableList<ProductGoods>?) : BaseQuickAdapter<ProductGoods, BaseViewHolder>(layoutId, data) {


        override fun convert(holder: BaseViewHolder, item: ProductGoods) {
            holder.setText(R.id.tv_name, item.name)
            holder.setText(R.id.tv_price, item.price)
            // Disables the row of the product the session already owns.
            holder.itemView.isEnabled = UserSession.getUserPower()?.itemId != item.productId
        }
    }



    /**
     * Also runs when a non-subscription purchase succeeds, because the pay callback finishes the
     * page, so the close event is logged then too.
     */
    override fun finish() {
        super.finish()
        Agent.logFirebaseEvent("Subscribe_Page_Close")
    }


    override fun initData() {
        viewModel.fetchSubscriptions()
    }


}
