/*
 * Shows the home blood glucose chart: it sizes the chart, wires the record list, add and guide
 * buttons, and refreshes records on every resume, login result or BloodGlucoseEvent. Each
 * successful emission of recordsData is drawn directly, with no axis setup or guide card handling
 * here.
 */
package com.bp.healthtracker.ui.fragment.home.item

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import app.healthtracker.callbacks.LiveDataObserver
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.LayoutMainChartSugarBinding
import com.bp.healthtracker.ui.base.BaseFragment
import com.bp.healthtracker.ui.viewmodel.BloodGlucoseRecordModel
import com.bumptech.glide.e
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import app.codec.LoginResultEvent
import app.codec.BloodGlucoseEvent
import loading.setDebouncedClick as setSafeOnClickListener
import app.ads.tracking.Agent
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordActivity
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.healthtracker.ui.activity.news.NewsOriginalActivity
import app.bloodglucose.detail.BloodGlucoseSource
import kotlinx.coroutines.Dispatchers
import app.analytics3.SettingsCache
import app.api.UserSession

class ItemSugarChartFragment : BaseFragment<BloodGlucoseRecordModel, LayoutMainChartSugarBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            viewChart.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The height is 0.4 times e.m's value for this fragment, truncated toward zero.
                height = (e.m(this@ItemSugarChartFragment) * 0.4).toInt()
            }
            tvMore.setSafeOnClickListener {
                BloodGlucoseRecordActivity.start(requireContext())
            }
            tvAdd.setSafeOnClickListener {
                Agent.logEvent("home_blood_sugar_add")
                BloodGlucoseRecordDetailsActivity.startBloodGlucoseRecordDetailsActivity(mActivity, BloodGlucoseSource.HOME)
            }
            clAd.root.setSafeOnClickListener {
                NewsOriginalActivity.start(requireActivity(), URLConstant.BLOOD_SUGAR_GUIDE_URL)
            }
        }

    }

    override fun initObserver() {

        val core = ApplicationScopeViewModelProvider.getEventBusCore()
        // Unlike the heart and pressure charts, a glucose event triggers a refetch rather than
        // only a redraw, so new records come from the view model.
        core.observeEvent(
            this,
            BloodGlucoseEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { _: BloodGlucoseEvent ->
            refreshData()
        }
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this,
            LoginResultEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { _: LoginResultEvent ->
            refreshData()
        }
        // A success with null records or no bar entries clears the chart by drawing an empty list.
        mViewModel.recordsData.observe(
            this,
            LiveDataObserver(onSuccess = { records ->
                binding?.viewChart?.setData(records?.barEntryList.orEmpty())
            })
        )

    }

    override fun onResume() {
        super.onResume()
        // Resuming refetches each time, so the chart reloads after returning from any screen
        // opened here.
        refreshData()
    }

    fun refreshData() {
        // The refresh is locked only when the user came from an ad, has not watched the sugar
        // chart ad and has no valid VIP; the first argument is null and the last is false.
        val needAds = SettingsCache.isFromAdUser && !SettingsCache.chartWatchAdSugar && !UserSession.isVipValid()
        mViewModel.refreshRecords(null, needAds, false)
    }

}
