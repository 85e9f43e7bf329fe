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
import com.common.android.flowbus.EventBusCore
import app.codec.AuthEvent2
import app.codec.BloodPressureEvent
import ext.setSafeOnClickListener
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import app.analytics3.SettingsCache
import shared.SharedValuesManager
import app.api.UserSession

class ItemPressureChartFragment : BaseFragment<PressureViewModel, LayoutMainChartPressureBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            viewChart.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = (e.m(this@ItemPressureChartFragment) * 0.4).toInt()
            }

            tvMore.setSafeOnClickListener {
                //添加第一次点击埋点
                if (!ad2MainDataTwo) {
                    ad2MainDataTwo = true
                    EventTracker.details_btn_tap("main_adid_data_two")
                } else {
                    EventTracker.details_btn_tap("main_data")
                }
                startActivity(MeasureDataActivity.start2DataActivity(requireContext(), 0))
            }
            tvAdd.setSafeOnClickListener {
                EventTracker.homePressureAdd("home_pressure_add","home_pressure_add")
                AddBloodPressureActivity.open(requireContext(), AddBloodPressureActivity.TYPE_BLOOD_PRESSURE)
            }
            clAd.root.setSafeOnClickListener {
                WebActivity.start2WebView(
                    requireContext(),
                    URLConstant.BLOOD_PRESSURE_GUIDE_URL,
                    getString(R.string.blood_pressure_guide)
                )
            }
            // 使用drawable资源
            val drawableId = R.drawable.btn_add_pressure
            // Stops any running animation and hides the light before a fixed background is set, so
            // the animator cannot overwrite it.
            tvAdd.animator?.cancel()
            tvAdd.isAnimating = false
            tvAdd.setLightVisible(false)
            tvAdd.backgroundView?.setBackgroundResource(drawableId)
        }
    }

    fun updateChart() {
        val summary = SharedValuesManager.loadPressureSummary()
        val latest = summary.latest
        val previous = summary.previous
        // The axis top is the latest diastole plus 30. For example, 80 gives 110.
        val maxTick = latest.diastole + 30
        // The axis bottom is the previous contract minus 20, never below 10. For example, 120
        // gives 100, and 25 gives 10.
        val minTick = max(10, (previous.contract - 20))
        val maxSplitNumber = 4
        binding?.viewChart?.d(
            maxTick,
            minTick,
            maxSplitNumber
        )
        binding?.viewChart?.b(summary.records, true)
    }

    fun refreshData() {
        // The same ad gate as the other charts, using the pressure-specific "already shown" flag.
        val needAds = SettingsCache.isFromAdUser && !SettingsCache.chartWatchAdPressure && !UserSession.isVipValid
        mViewModel.loadRecords(needAds, false)
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }


    override fun initObserver() {
        val core = ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore
        core.observeEvent(
            this,
            BloodPressureEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { _: BloodPressureEvent ->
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
            this@ItemPressureChartFragment,
            Observer<Pair<List<BloodPressureEntity>, Boolean>> { it ->
                updateChart()
                // With ads enabled the ad container is hidden after showAd or immediately.
                // Otherwise the guide card is shown.
                if (IndexServiceSharedValues.isAdEnabled) {
                    if (it.second) {
                        showAd {
                            binding?.clAd?.root?.gone()
                        }
                    } else {
                        binding?.clAd?.root?.gone()
                    }
                } else {
                    binding?.clAd?.root?.visible()

                    // The show event is logged only when at least three records exist.
                    if (it.first.size >= 3) {
                        EventTracker.home_pressure_show()
                    }
                }
            }
        )
        // Any chartLiveData emission also redraws. The emitted value is ignored and the chart
        // re-reads the stored summary.
        mViewModel.chartLiveData.observe(
            this@ItemPressureChartFragment,
            Observer{
                updateChart()
            }
        )
    }
}
