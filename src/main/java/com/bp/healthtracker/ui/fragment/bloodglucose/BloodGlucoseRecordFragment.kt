/*
 * Shows blood glucose records as a list topped by three header views: a status section, a
 * one-value summary that cycles through recent, max, min and average, and a bar chart that a mask
 * can cover. initView builds the headers and click handlers. loadData and three event-bus events
 * call loadRecords, which asks the view model to refresh with the current meal-type filter. Each
 * recordsData emission goes to BloodGlucoseRecordHandler and then redraws the summary for the
 * saved time range type. That type is shared through SettingsCache and also written to MMKV by
 * switchTimeRange.
 */
package com.bp.healthtracker.ui.fragment.bloodglucose

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import app.healthtracker.deferred.ActionInvoker
import app.bloodglucose.BloodGlucoseRecordHandler
import app.sleep.UiCallback
import app.analytics3.SettingsCache
import app.api.UserSession
import app.anim.KvStore
import loading.setDebouncedClick
import app.codec.AuthEvent
import app.codec.LoginResultEvent
import app.codec.BloodGlucoseEvent
import app.codec.DisplayUtils
import app.util.DimensionUtils
import app.remoteconfig.RemoteConfigHelper
import app.task.BloodGlucoseRecordType
import app.ads.tracking.Agent
import ads.manager.RewardAdHolder
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.FragmentBloodGlucoseRecordBinding
import com.bp.healthtracker.databinding.LayoutBarchartBinding
import com.bp.healthtracker.databinding.LayoutSugarSimpleDataBinding
import com.bp.healthtracker.databinding.LayoutSugarStatusBinding
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.adapter.BloodGlucoseRecordAdapter
import com.bp.healthtracker.ui.adapter.decoration.VerticalDivideLineItemDecoration
import com.bp.healthtracker.ui.base.BaseFragment
import com.bp.healthtracker.ui.viewmodel.BloodGlucoseRecordModel
import com.bumptech.glide.e
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.Ktx
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import news.BloodGlucoseMealType
import news.GlucoseHelper

/**
 * Blood Sugar Records Fragment
 */
class BloodGlucoseRecordFragment :
    BaseFragment<BloodGlucoseRecordModel, FragmentBloodGlucoseRecordBinding>() {

    // Time range types for switching
    val timeRangeTypes = listOf(
        BloodGlucoseRecordType.Recent,
        BloodGlucoseRecordType.Max,
        BloodGlucoseRecordType.Min,
        BloodGlucoseRecordType.Average
    )

    // Adapter
    val adapter by lazy { ActionInvoker(this, 15).invoke() as BloodGlucoseRecordAdapter }

    // Header view bindings
    lateinit var simpleBinding: LayoutSugarSimpleDataBinding
    /**
     * These three header bindings are set only inside initView, and only when binding is non-null.
     * showTimeRangeStats and onResume read them, so initView must have run first or a lateinit
     * access exception is thrown.
     */
    lateinit var barchartBinding: LayoutBarchartBinding
    lateinit var statusBinding: LayoutSugarStatusBinding

    // Filtering params
    var filterState: BloodGlucoseMealType? = null

    /** The status filter, as the status picker (UiCallback kind 17) sets it. */
    var selectedStatus: BloodGlucoseMealType?
        get() = filterState
        set(value) {
            // Writes straight through to filterState and does not reload. The new filter takes
            // effect on the next loadRecords call.
            filterState = value
        }

    override fun initObserver() {
        // Each emission first goes to the handler, then redraws the summary. If the saved type
        // value matches no entry, firstOrNull yields null and Recent, index 0, is shown.
        mViewModel.recordsData.observe(this) {
            // The list, chart, status and add guide are drawn by the handler.
            BloodGlucoseRecordHandler(this, 0).invoke(it)
            showTimeRangeStats(
                timeRangeTypes.firstOrNull { type -> type.value == SettingsCache.lastShowBloodGlucoseRecordDataType }
                    ?: timeRangeTypes[0]
            )
        }

        // Listen for blood sugar record updates to refresh data
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, BloodGlucoseEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate
        ) { _: BloodGlucoseEvent ->
            loadRecords()
        }

        // Login results and auth events reload the same way. Each observer is bound to this
        // fragment, delivers only while it is at least STARTED, and runs on
        // Dispatchers.Main.immediate.
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, LoginResultEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate
        ) { _: LoginResultEvent ->
            loadRecords()
        }

        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, AuthEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate
        ) { _: AuthEvent ->
            loadRecords()
        }

    }

    override fun loadData() {
        loadRecords()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If binding is null, nothing here runs: no headers, handlers or lateinit bindings are set
        // up.
        binding?.let { binding ->
            // Initialize ViewBinding
            simpleBinding = LayoutSugarSimpleDataBinding.inflate(layoutInflater)
            barchartBinding = LayoutBarchartBinding.inflate(layoutInflater)
            statusBinding = LayoutSugarStatusBinding.inflate(layoutInflater)

            // Set the reference link
            statusBinding.flSugarStatusHorizontalChart.setup("https://medlineplus.gov/bloodglucose.html")

            // Add headers at fixed positions
            adapter.addHeaderView(statusBinding.root, 0) // Index 0
            // The order of these calls fixes the list top: status at 0, summary at 1, chart at 2,
            // above the records.
            adapter.addHeaderView(simpleBinding.root, 1) // Index 1
            adapter.addHeaderView(barchartBinding.root, 2) // Index 2

            // Lock the statistics chart
            barchartBinding.groupMask.isVisible = !SettingsCache.chartWatchAdSugar && !UserSession.isVipValid()

            // Set the dynamic height of the lineChart
            barchartBinding.barChart.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Height is the result of e.m minus 32 dp, times 0.55, truncated by toInt. For
                // example, with 1000 px from e.m and 32 dp equal to 84 px, (1000 − 84) × 0.55 =
                // 503.8, which becomes 503.
                height = ((e.m(this@BloodGlucoseRecordFragment) - DimensionUtils.dpToPx(
                    this@BloodGlucoseRecordFragment, 32
                )) * 0.55f).toInt()
                barchartBinding.barChart.requestLayout()
            }

            // Preload the reward ad while the chart is locked
            if(barchartBinding.groupMask.isVisible){
                // Preloads only when the mask just set is visible, that is, when the sugar chart
                // ad has not been watched and the user is not VIP.
                RewardAdHolder.loadRewardAd(Ktx.appContext, RemoteConfigHelper.getPolyConfig().reward)
            }

            barchartBinding.clLock.setDebouncedClick(BloodGlucoseRecordHandler(this, 4))

            // Set up the list
            binding.recordList.addItemDecoration(
                VerticalDivideLineItemDecoration(
                    requireContext(), DisplayUtils.dpToPx(12f), 0
                )
            )

            statusBinding.llStatus.setDebouncedClick(BloodGlucoseRecordHandler(this, 5))
            // Left and right switching time dimensions
            simpleBinding.ivLeft.setDebouncedClick { switchTimeRange(true) }
            // The left arrow steps backward and the right arrow steps forward through
            // timeRangeTypes. switchTimeRange wraps at both ends.
            simpleBinding.ivRight.setDebouncedClick { switchTimeRange(false) }
            // Add new record
            binding.addGuide.llAddNow.setDebouncedClick { binding.ivAdd.performClick() }
            //Floating button to add new record
            binding.ivAdd.run {
                // The floating button is hidden inside MainActivity. The add-guide button still
                // reaches its listener through performClick, which runs the listener whatever the
                // visibility. The margins below are adjusted even though the button is hidden.
                isVisible = mActivity !is MainActivity
                if (mActivity is MainActivity) {
                    // Leave room for the bottom navigation bar
                    updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = DimensionUtils.dpToPx(this@BloodGlucoseRecordFragment, 85)
                    }
                    //Adjust the position of the measurement and addition buttons
                    binding.viewMeasureAdd.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = DimensionUtils.dpToPx(this@BloodGlucoseRecordFragment,70)
                    }
                }
                setDebouncedClick(UiCallback(16, this@BloodGlucoseRecordFragment, binding))
            }
        }
    }

    // Load blood sugar records
    /** Reloads the records with the current filter. */
    fun refreshRecords() = loadRecords()

    /**
     * The second argument is true only when the chart ad is unwatched, the user came from an ad
     * and the user is not VIP. onResume uses the same condition for the mask.
     */
    fun loadRecords() {
        mViewModel.refreshRecords(
            filterState,
            !SettingsCache.chartWatchAdSugar && SettingsCache.isFromAdUser && !UserSession.isVipValid(),
            true
        )
    }

    /**
     * Displays statistics data based on the specified time range type.
     */
    fun showTimeRangeStats(type: BloodGlucoseRecordType) {
        simpleBinding.tvSugarSimpleLabel.setText(type.resId)
        val color = ContextCompat.getColor(requireContext(), R.color.c5)
        // The label is set before this check, so it changes even when no records have arrived yet.
        val recordViewData = mViewModel.recordsData.value ?: return


        when (type) {
            BloodGlucoseRecordType.Recent -> {
                // If the record is null, the number, unit and colour keep whatever they showed
                // before.
                recordViewData.last?.let { lastRecord ->
                    val converted = GlucoseHelper.convertValue(lastRecord.bloodGlucoseValue, null)
                    // Goes through Float.toString, so 6 shows as "6.0" and 5.6 as "5.6". The
                    // colour comes from the matching range, or c5 when getRange or its result is
                    // null.
                    simpleBinding.tvSugarSimpleData.text = converted.first.toFloat().toString()
                    simpleBinding.tvSugarSimpleUnit.setText(converted.second.label)
                    simpleBinding.tvSugarSimpleData.setTextColor(
                        GlucoseHelper.getRange(
                            lastRecord.bloodGlucoseValue, lastRecord.bloodGlucoseStatus
                        )?.result?.color ?: color
                    )
                }
            }

            BloodGlucoseRecordType.Max -> {
                recordViewData.max?.let { maxRecord ->
                    val converted = GlucoseHelper.convertValue(maxRecord.bloodGlucoseValue, null)
                    simpleBinding.tvSugarSimpleData.text = converted.first.toFloat().toString()
                    simpleBinding.tvSugarSimpleUnit.setText(converted.second.label)
                    simpleBinding.tvSugarSimpleData.setTextColor(
                        GlucoseHelper.getRange(
                            maxRecord.bloodGlucoseValue, maxRecord.bloodGlucoseStatus
                        )?.result?.color ?: color
                    )
                }
            }

            BloodGlucoseRecordType.Min -> {
                recordViewData.min?.let { minRecord ->
                    val converted = GlucoseHelper.convertValue(minRecord.bloodGlucoseValue, null)
                    simpleBinding.tvSugarSimpleData.text = converted.first.toFloat().toString()
                    simpleBinding.tvSugarSimpleUnit.setText(converted.second.label)
                    simpleBinding.tvSugarSimpleData.setTextColor(
                        GlucoseHelper.getRange(
                            minRecord.bloodGlucoseValue, minRecord.bloodGlucoseStatus
                        )?.result?.color ?: color
                    )
                }
            }

            BloodGlucoseRecordType.Average -> {
                val converted = GlucoseHelper.convertValue(recordViewData.average, null)
                // Rounds to one decimal using the default locale, so 5.56 shows as "5.6", or "5,6"
                // in comma locales. The average is always drawn in c5.
                simpleBinding.tvSugarSimpleData.text = String.format("%.1f", converted.first)
                simpleBinding.tvSugarSimpleUnit.setText(converted.second.label)
                simpleBinding.tvSugarSimpleData.setTextColor(color)
            }
        }
    }

    /**
     * Switch between time dimensions
     */
    fun switchTimeRange(prev: Boolean) {
        Agent.logFirebaseEvent("BS_Top_Change_Click")

        val cur = SettingsCache.lastShowBloodGlucoseRecordDataType
        // With no match, indexOfFirst gives −1. Stepping back then gives −2, which wraps to 3
        // (Average), and stepping forward gives 0 (Recent). From Average at 3, forward gives 4,
        // which wraps to 0.
        var index = timeRangeTypes.indexOfFirst { it.value == cur }
        if (prev) {
            index--
        } else {
            index++
        }
        if (index < 0) {
            index = timeRangeTypes.size - 1
        } else if (index >= timeRangeTypes.size) {
            index = 0
        }
        val value = timeRangeTypes[index]
        this@BloodGlucoseRecordFragment.showTimeRangeStats(value)

        // Persist the selected time range
        SettingsCache.lastShowBloodGlucoseRecordDataType = value.value
        try {
            // Uses KvStore's instance when present and otherwise MMKV's default instance.
            val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV()
            mmkv.encode("key_last_show_blood_glucose_record_data_type", value.value)
        } catch (e: Exception) {
            // A failed write is only printed. SettingsCache already holds the new type, so the
            // screen keeps using it.
            e.printStackTrace()
        }
    }


    override fun onResume() {
        // Recomputes the mask on each resume, so a change to chartWatchAdSugar, the ad-user flag
        // or VIP status shows when the fragment returns. Unlike the check in initView, this one
        // also requires isFromAdUser.
        super.onResume()

        // Lock the statistics chart
        barchartBinding.groupMask.isVisible = !SettingsCache.chartWatchAdSugar && SettingsCache.isFromAdUser && !UserSession.isVipValid()
    }
}
