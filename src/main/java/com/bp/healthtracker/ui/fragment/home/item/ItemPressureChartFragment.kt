/*
 * Shows the home blood pressure chart: it sizes the chart, wires the detail, add and guide
 * buttons, and loads records on every resume or login result. The view model fills two LiveData
 * values, a summary map and the chart entries. updateChart reads both, so each observer redraws,
 * and whichever arrives last completes the chart. A BloodPressureEvent redraws from the held
 * values without reloading.
 */
package com.bp.healthtracker.ui.fragment.home.item

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.LayoutMainChartPressureBinding
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.ui.base.BaseFragment
import com.bp.healthtracker.ui.viewmodel.PressureViewModel
import com.bumptech.glide.e
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import app.codec.LoginResultEvent
import app.codec.BloodPressureEvent
import loading.setDebouncedClick as setSafeOnClickListener
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import app.analytics3.SettingsCache
import app.ads.tracking.Agent
import app.pressure.AddSource
import chart.BarEntry
import com.bp.healthtracker.ui.activity.news.NewsOriginalActivity
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.bp.healthtracker.ui.activity.pressure.PressureRecordActivity
import app.api.UserSession
import cache.CacheUtils

class ItemPressureChartFragment : BaseFragment<PressureViewModel, LayoutMainChartPressureBinding>() {

    /**
     * Set on the first detail tap of this fragment instance, so only that tap logs
     * main_adid_data_two and later taps log main_data; a new instance starts over.
     */
    private var firstTapLogged = false

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            viewChart.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The height is 0.4 times e.m's value for this fragment, truncated, so 900 gives
                // 360.
                height = (e.m(this@ItemPressureChartFragment) * 0.4).toInt()
            }

            tvMore.setSafeOnClickListener {
                //添加第一次点击埋点
                if (!firstTapLogged) {
                    firstTapLogged = true
                    Agent.logEvent("details_btn_tap", Pair("from", "main_adid_data_two"))
                } else {
                    Agent.logEvent("details_btn_tap", Pair("from", "main_data"))
                }
                PressureRecordActivity.start(requireContext())
            }
            tvAdd.setSafeOnClickListener {
                Agent.logEvent("home_pressure_add")
                AddPressureActivity.start(requireActivity(), AddSource.Home)
            }
            clAd.root.setSafeOnClickListener {
                NewsOriginalActivity.start(requireActivity(), URLConstant.BLOOD_PRESSURE_GUIDE_URL)
            }
            // 使用drawable资源
            val drawableId = R.drawable.btn_add_pressure
            // Any running animation of the add button is cancelled and its light hidden before the
            // fixed background is set, so the button stays static.
            tvAdd.animator?.cancel()
            tvAdd.isAnimating = false
            tvAdd.setLightVisible(false)
            tvAdd.backgroundView?.setBackgroundResource(drawableId)
        }
    }

    fun updateChart() {
        // The view model's summary: 0 latest, 1 highest, 2 lowest record.
        val summary = mViewModel.recordsLiveData.value ?: return
        val latest = summary[0] ?: return
        val previous = summary[1] ?: latest
        val lowest = summary[2] ?: latest
        // The axis top is the highest contract plus 30. For example, 140 gives 170.
        val maxTick = previous.contract + 30
        // The axis bottom is the lowest diastole minus 20, never below 10. For example, 120
        // gives 100, and 25 gives 10.
        val minTick = max(10, (lowest.diastole - 20))
        val maxSplitNumber = 4
        binding?.viewChart?.setLeftAxis(
            maxTick,
            minTick,
            maxSplitNumber
        )
        // The unchecked cast turns a null or non-list value into an empty list, so the chart is
        // then drawn empty.
        @Suppress("UNCHECKED_CAST")
        binding?.viewChart?.setDataAndAnimate((mViewModel.chartLiveData.value as? List<BarEntry>).orEmpty(), true)
    }

    /** The sample week (CacheUtils) that locked users see instead of their records (PressureChartAction). */
    fun showPlaceholderChart() {
        // Uses the same axis rule as updateChart on the sample week, so an upper contract of 130
        // and a lower diastole of 70 give 160 and 50.
        val (records, upper, lower) = CacheUtils.getLatestPressureData()
        binding?.viewChart?.setLeftAxis(upper.contract + 30, max(10, lower.diastole - 20), 4)
        binding?.viewChart?.setDataAndAnimate(records, true)
    }

    fun refreshData() {
        // Records load locked only when the user came from an ad, has not watched the pressure
        // chart ad and has no valid VIP.
        val needAds = SettingsCache.isFromAdUser && !SettingsCache.chartWatchAdPressure && !UserSession.isVipValid()
        mViewModel.loadRecords(needAds, false)
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }


    override fun initObserver() {
        val core = ApplicationScopeViewModelProvider.getEventBusCore()
        core.observeEvent(
            this,
            BloodPressureEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { _: BloodPressureEvent ->
            updateChart()
        }
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this,
            LoginResultEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { _: LoginResultEvent ->
            refreshData()
        }
        // After redrawing, with ads enabled the guide card is hidden, at once if the pressure
        // chart ad was watched, otherwise in showAd's callback. With ads disabled it is shown, and
        // home_pressure_show is logged when chartLiveData holds three or more entries.
        mViewModel.recordsLiveData.observe(
            this@ItemPressureChartFragment,
            Observer<HashMap<Int, BloodPressureEntity?>?> { it ->
                updateChart()
                if (IndexServiceSharedValues.isAdEnabled) {
                    if (!SettingsCache.chartWatchAdPressure) {
                        showAd {
                            binding?.clAd?.root?.gone()
                        }
                    } else {
                        binding?.clAd?.root?.gone()
                    }
                } else {
                    binding?.clAd?.root?.visible()

                    if ((mViewModel.chartLiveData.value as? List<*>).orEmpty().size >= 3) {
                        Agent.logEvent("home_pressure_show")
                    }
                }
            }
        )
        // Chart entries may arrive after the summary, so this observer also redraws; updateChart
        // still returns early until a latest record exists.
        mViewModel.chartLiveData.observe(
            this@ItemPressureChartFragment,
            Observer{
                updateChart()
            }
        )
    }
}
