package com.bp.healthtracker.ui.fragment.home.item

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import app.healthtracker.callbacks.LiveDataObserver
import chart.BarEntry
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.LayoutMainChartHeartBinding
import com.bp.healthtracker.ui.base.BaseFragment
import com.bp.healthtracker.ui.viewmodel.HeartRateRecordModel
import com.bumptech.glide.e
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import dates.formatDateTime
import app.codec.AuthEvent2
import app.codec.LongBox
import ext.setSafeOnClickListener
import app.helper.AppUtils
import news.HeartRateZones
import kotlinx.coroutines.Dispatchers
import lists.ListUtils
import app.analytics3.SettingsCache
import app.api.UserSession

class ItemHeartRateChartFragment : BaseFragment<HeartRateRecordModel, LayoutMainChartHeartBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            viewChart.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = (e.m(this@ItemHeartRateChartFragment) * 0.4).toInt()
            }
            tvMore.setSafeOnClickListener {
                MoreDataDetailActivity.start2DataActivity(requireContext(), true)
            }
            tvAdd.setSafeOnClickListener {
                EventTracker.homeHeartRateAdd("home_page", "home_heart_rate_add")
                AddHeartActivity.startActivity(requireContext())
            }
            clAd.root.setSafeOnClickListener {
                // Unlike the other charts, the guide opens only inside checkVip.
                checkVip {
                    WebActivity.openWebPage(requireContext(), URLConstant.HEART_RATE_GUIDE_URL, getString(R.string.label_heart_rate_guide))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so records added from AddHeartActivity appear after
        // returning.
        refreshData()
    }

    fun refreshData() {
        // Ads are requested only for ad-sourced users who have not seen this chart's ad and are
        // not valid VIP.
        val needAds = SettingsCache.isFromAdUser && !SettingsCache.chartWatchAdHeart && !UserSession.isVipValid
        // the second parameter keeps its default value
        mViewModel.fetchRecords(null, limit = 8, showAds = needAds, isRefresh = false)
    }

    fun updateChart() {
        val entries = ListUtils.mutableListOf(
            AppUtils.createSampleHeartRates()
                .mapIndexed { index, bm ->
                    val status = HeartRateZones.getZoneByStatusCode(bm.bmpStatus, value = bm.bmpValue)?.collectIndexServiceSummaryMutex()
                        ?: (0 to 0)
                    val data = bm.bmpValue.toFloat()
                    val first = status.first
                    val second = status.second
                    val x: String = bm.addTimeStamp.formatDateTime("MM-dd")
                    BarEntry(
                        x = first,
                        y = second,
                        xValue = x,
                        yValue = data
                    )
                }
        )
        // maxBy throws NoSuchElementException if entries is empty.
        val max =
            entries.maxBy { it.yValue }.yValue
        // Headroom of 10% above the highest value, truncated to Int. For example, a max of 72
        // gives 79.2, which becomes 79.
        val chartMax = (max * 1.1).toInt()
        // The top value is chartMax plus its remainder mod 3. For example, 79 becomes 79 + 1 = 80.
        binding?.viewChart?.d(
            chartMax % 3 + chartMax,
            0,
            4
        )
        binding?.viewChart?.a(ListUtils.mutableListOf(entries))
    }

    override fun initObserver() {
        val core = ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore
        // LongBox only redraws the chart. AuthEvent2 below refetches instead, so a login change
        // reloads records.
        core.observeEvent(
            this,
            LongBox::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { _: LongBox ->
            updateChart()
        }

        val core1 = ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore
        core1.observeEvent(
            this,
            AuthEvent2::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { _: AuthEvent2 ->
            refreshData()
        }
        mViewModel.recordsLiveData.observe(
            this@ItemHeartRateChartFragment,
            LiveDataObserver(
                onSuccess = { (records, shouldShowAd) ->
                    updateChart()
                    if (IndexServiceSharedValues.isAdEnabled) {
                        // With ads enabled the ad container ends up hidden either way: after
                        // showAd finishes, or at once when no ad is due.
                        if (shouldShowAd) {
                            showAd {
                                binding?.clAd?.root?.gone()
                            }
                        } else {
                            binding?.clAd?.root?.gone()
                        }
                    } else {
                        binding?.clAd?.root?.visible()
                        // The show event is logged only once at least three records exist.
                        if (records.size >= 3) {
                            EventTracker.homeHeartPage("home_heart_show")
                        }
                    }
                }
            )
        )
    }

}
