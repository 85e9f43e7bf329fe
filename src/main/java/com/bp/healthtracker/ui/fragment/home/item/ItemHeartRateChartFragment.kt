/*
 * Shows the home heart rate bar chart: it sizes the chart, wires the more, add and guide buttons,
 * and fetches records on every resume or login result. Fetched records reach updateChart through
 * the recordsLiveData observer, which also shows or hides the guide card by the ad flags. A
 * LongBox event only redraws from the records already held, and with no records held the chart
 * falls back to sample heart rates.
 */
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
import app.anim.DateUtils
import app.ads.tracking.Agent
import app.heartrate.details.HeartRateSource
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateRecordActivity
import com.bp.healthtracker.ui.activity.news.NewsOriginalActivity
import app.codec.LoginResultEvent
import app.codec.LongBox
import loading.setDebouncedClick as setSafeOnClickListener
import app.helper.createSampleHeartRates
import news.HeartRateZones
import kotlinx.coroutines.Dispatchers
import app.analytics3.SettingsCache
import app.api.UserSession

class ItemHeartRateChartFragment : BaseFragment<HeartRateRecordModel, LayoutMainChartHeartBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            viewChart.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The height is 0.4 times what e.m returns for this fragment, truncated, so 1000
                // gives 400.
                height = (e.m(this@ItemHeartRateChartFragment) * 0.4).toInt()
            }
            tvMore.setSafeOnClickListener {
                HeartRateRecordActivity.start(requireContext())
            }
            tvAdd.setSafeOnClickListener {
                Agent.logEvent("home_heart_rate_add", Pair("from", "home_page"))
                HeartRateActivity.startHeartRateActivity(mActivity, HeartRateSource.Home)
            }
            clAd.root.setSafeOnClickListener {
                // The guide page opens only from inside the callback handed to checkVip.
                checkVip {
                    NewsOriginalActivity.start(requireActivity(), URLConstant.HEART_RATE_GUIDE_URL)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume means coming back from any screen opened here reloads the
        // records.
        refreshData()
    }

    fun refreshData() {
        // The fetch is locked only when the user came from an ad, has not watched the heart chart
        // ad and has no valid VIP; if any one of these fails, it stays unlocked.
        val needAds = SettingsCache.isFromAdUser && !SettingsCache.chartWatchAdHeart && !UserSession.isVipValid()
        // the second parameter keeps its default value
        mViewModel.fetchRecords(null, pageNo = 8, isRefresh = false, lock = needAds)
    }

    /** Draws the bars of the last fetched records; with null, the sample heart rates. */
    fun updateChart(records: List<BarEntry>? = mViewModel.recordsLiveData.value?.barEntryList) {
        // The default argument is read at call time, so calling updateChart() before any fetch
        // also falls to the samples; only the sample list goes through the mapping below.
        val entries = records?.toMutableList() ?: createSampleHeartRates()
                .mapIndexed { index, bm ->
                    val status = HeartRateZones.getZoneByStatusCode(bm.bmpStatus, bm.bmpValue)?.colors
                        ?: (0 to 0)
                    // A sample with no matching zone gets the colour pair (0, 0), its value
                    // becomes float data and its timestamp a month-day label.
                    val data = bm.bmpValue.toFloat()
                    val first = status.first
                    val second = status.second
                    val label: String = DateUtils.formatMillisWith(bm.addTimeStamp, "MM-dd")
                    BarEntry(first, second, label, data)
                }.toMutableList()
        val max =
            entries.maxBy { it.value }.value
        // The axis top is the largest value plus 10 percent, raised by its own remainder mod 3:
        // 100 gives 110, and 110 % 3 = 2 makes 112, with bottom 0 and 4 splits.
        val chartMax = (max * 1.1).toInt()
        binding?.viewChart?.setLeftAxis(
            chartMax % 3 + chartMax,
            0,
            4
        )
        binding?.viewChart?.setData(entries)
    }

    /** The sample chart that locked users see instead of their records (HeartRateChartAction). */
    fun showPlaceholderChart() = updateChart(null)

    override fun initObserver() {
        val core = ApplicationScopeViewModelProvider.getEventBusCore()
        // LongBox only redraws the chart. LoginResultEvent below refetches instead, so a login change
        // reloads records.
        core.observeEvent(
            this,
            LongBox::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { _: LongBox ->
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
        // Each success redraws from the LiveData value, not from data. With ads enabled the guide
        // card is hidden, at once if the heart chart ad was watched, otherwise in showAd's
        // callback. With ads disabled it is shown, and home_heart_show is logged for three or more
        // bottom list items.
        mViewModel.recordsLiveData.observe(
            this@ItemHeartRateChartFragment,
            LiveDataObserver(
                onSuccess = { data ->
                    val shouldShowAd = !SettingsCache.chartWatchAdHeart
                    updateChart()
                    if (IndexServiceSharedValues.isAdEnabled) {
                        if (shouldShowAd) {
                            showAd {
                                binding?.clAd?.root?.gone()
                            }
                        } else {
                            binding?.clAd?.root?.gone()
                        }
                    } else {
                        binding?.clAd?.root?.visible()
                        if (data?.bottomListData.orEmpty().size >= 3) {
                            Agent.logEvent("home_heart_show")
                        }
                    }
                }
            )
        )
    }

}
