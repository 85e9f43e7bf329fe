/*
 * Lists heart rate records beneath three header views: a status card, a summary value that cycles
 * among recent, maximum, minimum and average, and a bar chart that a lock mask can cover. Data
 * comes from HeartRateRecordModel.fetchRecords, using dateRange and a lock flag built from
 * settings and VIP state. Results and event-bus events reach HeartRateRecordCallback instances
 * told apart by id. initView must run before showTopValue, switchDataType or onResume, because
 * they use the lateinit header bindings. The chosen summary type is saved both in SettingsCache
 * and in MMKV.
 */
package com.bp.healthtracker.ui.fragment.heartrate

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.healthtracker.deferred.ActionInvoker
import app.api.UserSession
import ads.manager.RewardAdHolder
import app.ads.tracking.logFirebaseEvent
import app.sleep.ActionCallbackDispatcher
import app.sleep.UiCallback
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.FragmentHeartRateRecordBinding
import com.bp.healthtracker.databinding.LayoutBarchartBinding
import com.bp.healthtracker.databinding.LayoutHeartRateSimpleDataBinding
import com.bp.healthtracker.databinding.LayoutHeartRateStatusBinding
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.adapter.HeartRateRecordAdapter
import com.bp.healthtracker.ui.adapter.decoration.VerticalDivideLineItemDecoration
import com.bp.healthtracker.ui.base.BaseFragment
import com.bp.healthtracker.ui.viewmodel.HeartRateRecordModel
import com.bumptech.glide.e
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.frame.mvvm.base.Ktx
import com.tencent.mmkv.MMKV
import app.codec.AuthEvent
import app.codec.LoginResultEvent
import app.codec.LongBox
import dimen.dpToPx
import app.remoteconfig.RemoteConfigHelper

import app.navigation2.HeartRateRecordCallback
import app.task.HeartRateRecordType
import news.HeartRateStatus
import news.HeartRateZones
import app.anim.KvStore
import kotlinx.coroutines.Dispatchers
import livedata.LambdaObserver
import app.analytics3.SettingsCache
import loading.setDebouncedClick

class HeartRateRecordFragment :
    BaseFragment<HeartRateRecordModel, FragmentHeartRateRecordBinding>() {
    /**
     * These three are set in initView, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var simpleBinding: LayoutHeartRateSimpleDataBinding
    lateinit var barchartBinding: LayoutBarchartBinding
    lateinit var statusBinding: LayoutHeartRateStatusBinding
    /**
     * Built on first use from ActionInvoker with id 18 and cast; initView adds the three headers
     * to it.
     */
    val adapter by lazy { ActionInvoker(this, 18).invoke() as HeartRateRecordAdapter }
    /**
     * Passed to fetchRecords as the range; it is null until something assigns it.
     */
    var dateRange: HeartRateStatus? = null
    /**
     * The list order sets the cycle used by switchDataType: stepping right goes
     * Recent→Max→Min→Average and then wraps.
     */
    final val dataTypes = listOf(
        HeartRateRecordType.Recent,
        HeartRateRecordType.Max,
        HeartRateRecordType.Min,
        HeartRateRecordType.Average
    )

    // The callback classes pick their handler by the numeric id
    override fun initObserver() {
        viewModel.recordsLiveData.observe(this, LambdaObserver(HeartRateRecordCallback(this, 5)))
        // These callbacks receive events only while the fragment is at least STARTED; id 1 serves
        // AuthEvent, while id 0 is the lock click set in initView.
        val state = Lifecycle.State.STARTED
        val eventBusCore = ApplicationScopeViewModelProvider.getEventBusCore()
        eventBusCore.observeEvent(
            this,
            LongBox::class.java.name,
            state,
            Dispatchers.Main.immediate,
            HeartRateRecordCallback(this, 6)
        )
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this,
            LoginResultEvent::class.java.name,
            state,
            Dispatchers.Main.immediate,
            HeartRateRecordCallback(this, 7)
        )
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this,
            AuthEvent::class.java.name,
            state,
            Dispatchers.Main.immediate,
            HeartRateRecordCallback(this, 1)
        )
    }

    fun reload() {
        loadData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.let { b ->
            simpleBinding = LayoutHeartRateSimpleDataBinding.inflate(this.layoutInflater)
            barchartBinding = LayoutBarchartBinding.inflate(this.layoutInflater)
            statusBinding = LayoutHeartRateStatusBinding.inflate(this.layoutInflater)
            statusBinding.tvAction.setup("https://www.health.harvard.edu/heart-health/what-your-heart-rate-is-telling-you")
            // Header positions 0, 1 and 2 place the status card first, then the summary value,
            // then the chart.
            adapter.addHeaderView(statusBinding.root, 0)
            adapter.addHeaderView(simpleBinding.root, 1)
            adapter.addHeaderView(barchartBinding.root, 2)
            // The mask shows only when the heart chart ad has not been watched and the user has no
            // valid VIP.
            barchartBinding.groupMask.visibility =
                if (!SettingsCache.chartWatchAdHeart && !UserSession.isVipValid()) View.VISIBLE else View.GONE


            val lp = barchartBinding.barChart.layoutParams as ViewGroup.MarginLayoutParams
            // The chart height is 55% of (e.m(this) minus 32 dp); for example, with 1080 and 32 dp
            // equal to 96 px, that is 984 × 0.55 = 541.2, truncated to 541 px.
            lp.height =
                ((e.m(this) - dpToPx(32)) * 0.55f).toInt()
            barchartBinding.barChart.requestLayout()
            barchartBinding.barChart.layoutParams = lp


            // A reward ad is preloaded only while the mask is shown; callback 0 handles the tap on
            // the lock.
            if (barchartBinding.groupMask.visibility == View.VISIBLE) {
                RewardAdHolder.loadRewardAd(
                    Ktx.appContext,
                    RemoteConfigHelper.getConfig().reward
                )
            }
            barchartBinding.clLock.setDebouncedClick(HeartRateRecordCallback(this, 0))

            b.recordList.addItemDecoration(
                VerticalDivideLineItemDecoration(
                    requireContext(),
                    dpToPx(12),
                    0
                )
            )

            statusBinding.llStatus.setDebouncedClick(HeartRateRecordCallback(this, 2))

            simpleBinding.ivLeft.setDebouncedClick(HeartRateRecordCallback(this, 3))

            simpleBinding.ivRight.setDebouncedClick(HeartRateRecordCallback(this, 4))

            b.layoutAddGuide.llAddNow.setDebouncedClick(ActionCallbackDispatcher(b, 27))

            // Inside MainActivity the add button is hidden, and both it and the measure view get
            // larger bottom margins of 85 dp and 70 dp.
            b.ivAdd.visibility = if (activity is MainActivity) View.GONE else View.VISIBLE

            if (activity is MainActivity) {
                val addParams = b.ivAdd.layoutParams as ViewGroup.MarginLayoutParams
                addParams.bottomMargin = dpToPx(85)
                b.ivAdd.layoutParams = addParams
                val measureParams = b.viewMeasureAdd.layoutParams as ViewGroup.MarginLayoutParams
                measureParams.bottomMargin = dpToPx(70)
                b.viewMeasureAdd.layoutParams = measureParams
            }

            b.ivAdd.setDebouncedClick(UiCallback(19, this, b))
        }
    }

    /**
     * lock is true only for users who came from ads, have not watched the heart chart ad and hold
     * no valid VIP.
     */
    override fun loadData() {
        viewModel.fetchRecords(
            dateRange,
            lock = !SettingsCache.chartWatchAdHeart && SettingsCache.isFromAdUser && !UserSession.isVipValid()
        )
    }

    fun switchDataType(proLeft: Boolean) {
        logFirebaseEvent("HR_ListPage_Top_Change_Click")
        val lastType = SettingsCache.lastShowHeartRateRecordDataType
        // If the stored type is not in dataTypes, index is -1, so a left step goes to -2 and wraps
        // to Average, while a right step lands on Recent at 0.
        var index = dataTypes.indexOfFirst { it.type == lastType }
        // Example: from Min at index 2, left gives Max at 1 and right gives Average at 3; right
        // from Average reaches 4 and wraps to 0.
        if (proLeft) index-- else index++
        if (index < 0) index = dataTypes.lastIndex
        if (index >= dataTypes.size) index = 0
        val selectedType = dataTypes[index]
        showTopValue(selectedType)
        SettingsCache.lastShowHeartRateRecordDataType = selectedType.type
        // The MMKV write falls back to the default instance and only prints any exception, so the
        // SettingsCache value set above stays even if the write fails.
        try {
            val mmkv: MMKV = KvStore.mmkv ?: MMKV.defaultMMKV()
            mmkv.encode("key_last_show_heart_rate_record_data_type", selectedType.type)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Fills the summary value from the current records LiveData; when it holds no value, only the
     * title changes.
     */
    fun showTopValue(type: HeartRateRecordType) {
        simpleBinding.run {
            tvType.setText(type.titleRes)
            val color = ContextCompat.getColor(requireContext(), R.color.c5)
            viewModel.recordsLiveData.value?.let {
                when (type) {
                    // Average is always written, in the fixed c5 color; the other types leave the
                    // text unchanged when their record is null.
                    HeartRateRecordType.Average -> {
                        tvValue.text = "${it.average}"
                        tvValue.setTextColor(color)

                    }

                    HeartRateRecordType.Min -> {
                        it.min?.let {
                            tvValue.text = "${it.bmpValue}"
                            // The zone returned by HeartRateZones for the status code and value
                            // sets the color, with c5 used when no zone matches.
                            tvValue.setTextColor(
                                HeartRateZones.getZoneByStatusCode(
                                    it.bmpStatus,
                                    it.bmpValue
                                )?.textColor ?: color
                            )
                        }
                    }

                    HeartRateRecordType.Max -> {
                        it.max?.let {
                            tvValue.text = "${it.bmpValue}"
                            tvValue.setTextColor(
                                HeartRateZones.getZoneByStatusCode(
                                    it.bmpStatus,
                                    it.bmpValue
                                )?.textColor ?: color
                            )
                        }
                    }

                    HeartRateRecordType.Recent -> {
                        it.last?.let {
                            tvValue.text = "${it.bmpValue}"
                            tvValue.setTextColor(
                                HeartRateZones.getZoneByStatusCode(
                                    it.bmpStatus,
                                    it.bmpValue
                                )?.textColor ?: color
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * On each resume the mask is hidden if the chart ad was watched, the user is not from ads or
     * VIP is valid, which is the inverse of the lock flag in loadData.
     */
    override fun onResume() {
        super.onResume()
        barchartBinding.groupMask.visibility =
            if (SettingsCache.chartWatchAdHeart || !SettingsCache.isFromAdUser || UserSession.isVipValid()) View.GONE else View.VISIBLE
    }
}
