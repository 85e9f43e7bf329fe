/*
 * Drives the blood-pressure home tab: a list whose adapter carries two header views, a summary
 * card that cycles through latest, maximum, minimum and average readings, and a bar chart that a
 * lock mask can cover. initData asks PressureViewModel to load records, and four LiveData
 * observers plus three event-bus subscriptions hand the results to PressureFragmentCallback
 * instances, each built with a distinct code. The chosen summary type is kept in SettingsCache and
 * also written to MMKV. initView must run with a non-null binding before updateSimpleData,
 * changeSimpleType or onResume, because they read the lateinit header bindings.
 */
package com.bp.healthtracker.ui.fragment.home

import news.PressureHelper
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import app.action.FunctionObserver
import app.ads.tracking.Agent
import app.analytics3.SettingsCache
import app.anim.KvStore
import app.api.UserSession
import loading.setDebouncedClick
import app.codec.AuthEvent
import app.codec.LoginResultEvent
import app.codec.BloodPressureEvent
import app.coroutines.DispatcherHolder
import dimen.dpToPx
import app.healthtracker.deferred.ActionInvoker
import app.home.callbacks.ClickCallback
import app.home.callbacks.PressureFragmentCallback
import app.remoteconfig.RemoteConfigHelper
import app.sleep.UiCallback
import app.task.ChartSeries
import ads.manager.RewardAdHolder
import com.bp.healthtracker.databinding.FragmentMainBinding
import com.bp.healthtracker.databinding.LayoutBarchartBinding
import com.bp.healthtracker.databinding.LayoutMainSimpleDataBinding
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import com.bp.healthtracker.ui.adapter.PressureAdapter
import com.bp.healthtracker.ui.base.BaseFragment
import com.bp.healthtracker.ui.viewmodel.PressureViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.Ktx
import com.tencent.mmkv.MMKV

class PressureFragment : BaseFragment<PressureViewModel, FragmentMainBinding>() {
    /**
     * Assigned only inside initView when binding is non-null; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var simpleBinding: LayoutMainSimpleDataBinding
    lateinit var barchartBinding: LayoutBarchartBinding

    /**
     * The adapter is created on first access to value, through ActionInvoker, and then cast; a
     * result of another type fails with ClassCastException at that moment. Kotlin's default lazy
     * is synchronized, so concurrent first reads build it once.
     */
    val pressureAdapter: Lazy<PressureAdapter> = lazy { ActionInvoker(this, 21).invoke() as PressureAdapter }

    override fun initObserver() {
        viewModel.recordsLiveData.observe(this, FunctionObserver(29, PressureFragmentCallback(this, 5)))
        viewModel.chartLiveData.observe(this, FunctionObserver(29, PressureFragmentCallback(this, 6)))
        viewModel.statsLiveData.observe(this, FunctionObserver(29, PressureFragmentCallback(this, 7)))
        viewModel.listLiveData.observe(this, FunctionObserver(29, PressureFragmentCallback(this, 8)))

        val dispatcherHolder = DispatcherHolder.dispatcher
        // Blood-pressure events reach this fragment only while it is RESUMED, a stricter state
        // than the STARTED used for the login and auth events below.
        ApplicationScopeViewModelProvider.getEventBusCore()
            .observeEvent(this, BloodPressureEvent::class.java.name, Lifecycle.State.RESUMED, dispatcherHolder.immediate, PressureFragmentCallback(this, 9))
        val startedState = Lifecycle.State.STARTED
        ApplicationScopeViewModelProvider.getEventBusCore()
            .observeEvent(this, LoginResultEvent::class.java.name, startedState, dispatcherHolder.immediate, PressureFragmentCallback(this, 1))
        ApplicationScopeViewModelProvider.getEventBusCore()
            .observeEvent(this, AuthEvent::class.java.name, startedState, dispatcherHolder.immediate, PressureFragmentCallback(this, 2))
    }

    override fun initData() {
        reloadRecords()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.let { bindingValue ->
            simpleBinding = LayoutMainSimpleDataBinding.inflate(layoutInflater)
            // Indexes 0 and 1 fix the order, so the summary card sits above the bar chart at the
            // top of the list.
            pressureAdapter.value.addHeaderView(simpleBinding.root, 0)
            simpleBinding.sourceInfo.setup("https://www.nhlbi.nih.gov/health/high-blood-pressure")

            barchartBinding = LayoutBarchartBinding.inflate(layoutInflater)
            pressureAdapter.value.addHeaderView(barchartBinding.root, 1)

            simpleBinding.leftIcon.setDebouncedClick(PressureFragmentCallback(this, 0))
            simpleBinding.rightIcon.setDebouncedClick(PressureFragmentCallback(this, 3))

            // The mask is shown here only when chartWatchAdPressure is false and the VIP check
            // fails; isFromAdUser is not part of this check.
            barchartBinding.groupMask.visibility = if (!SettingsCache.chartWatchAdPressure) {
                if (UserSession.isVipValid()) View.GONE else View.VISIBLE
            } else View.GONE

            barchartBinding.barChart.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The height is 55% of (the value com.bumptech.glide.e.m returns for this fragment
                // minus 32dp in pixels), truncated; for example, 1080 and a 96px margin give (1080
                // - 96) * 0.55 = 541.2, so 541.
                this.height = (((com.bumptech.glide.e.m(this@PressureFragment) - dpToPx(32)) * 0.55f).toInt())
                barchartBinding.barChart.requestLayout()
            }

            // Reads the visibility just set, so a reward ad is preloaded only when the chart is
            // locked.
            if (barchartBinding.groupMask.visibility == View.VISIBLE) {
                RewardAdHolder.loadRewardAd(Ktx.appContext, RemoteConfigHelper.getPolyConfig().reward)
            }

            barchartBinding.clLock.setDebouncedClick(PressureFragmentCallback(this, 4))
            bindingValue.viewGuide.llAddNow.setDebouncedClick(ClickCallback(bindingValue, 0))

            // The add button appears only outside MainActivity. Inside it, the button and the
            // measure view get bottom margins of 85dp and 70dp, even though the button stays
            // hidden.
            bindingValue.ivAdd.visibility = if (mActivity !is MainActivity) View.VISIBLE else View.GONE
            if (mActivity is MainActivity) {
                bindingValue.ivAdd.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = dpToPx(85)
                }
                bindingValue.viewMeasureAdd.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = dpToPx(70)
                }
            }
            bindingValue.ivAdd.setDebouncedClick(
                UiCallback(
                    23,
                    bindingValue,
                    this@PressureFragment
                )
            )

            BaseDataAdapter.registerCheckADShow(pressureAdapter.value, bindingValue.viewRecent, false, null)
        }
    }

    fun reloadRecords() {
        // All three conditions must hold. For example, a non-VIP user who came from an ad, with
        // the watch-ad flag off, gives true, while a valid VIP alone makes it false.
        val showAds = !SettingsCache.chartWatchAdPressure &&
                SettingsCache.isFromAdUser &&
                !UserSession.isVipValid()
        viewModel.loadRecords(showAds, true)
    }

    fun updateSimpleData(type: Int) {
        val recordsValue = viewModel.recordsLiveData.value
        // With no records loaded yet, or no record at this index, the summary card is left
        // unchanged.
        val recordEntity = recordsValue?.get(type)

        if (recordEntity != null) {
            // Indexes 0, 1 and 2 map to Latest, Max and Min; 3 and any other value map to Aver.
            val series = when (type) {
                0 -> ChartSeries.Latest
                1 -> ChartSeries.Max
                2 -> ChartSeries.Min
                else -> ChartSeries.Aver
            }
            val positionKey = Pair("Style", series.name)

            simpleBinding.simpleText.text =
                this@PressureFragment.getString(PressureViewModel.typeFromIndex(type).labelResId)

            val contractStr = recordEntity.contract.toString()
            simpleBinding.contractNum.text = contractStr

            val diastoleStr = recordEntity.diastole.toString()
            simpleBinding.diastoleNum.text = diastoleStr

            // Each number's colour is the second element of the pair the helper returns for that
            // value; systolic and diastolic values are rated separately.
            simpleBinding.contractNum.setTextColor(
                PressureHelper.getSystolicLevel(recordEntity.contract).second
            )
            simpleBinding.diastoleNum.setTextColor(
                PressureHelper.getDiastolicLevel(recordEntity.diastole).second
            )

            val pulseStr = recordEntity.pulse.toString()
            simpleBinding.pulseNum.text = pulseStr
        }
    }

    fun changeSimpleType(isLeft: Boolean) {
        Agent.logFirebaseEvent("BP_Top_Change_Click")
        simpleBinding.run {
            val currentType = SettingsCache.pressureSimpleType

            // Cycle through the simple data types 0..3, wrapping at both ends
            val newType = if (isLeft) {
                // Starting from 0 and going left gives -1, which becomes 3; starting from 3 and
                // going right gives 4, which becomes 0.
                val leftType = currentType - 1
                if (leftType < 0) 3 else leftType
            } else {
                val rightType = currentType + 1
                if (rightType > 3) 0 else rightType
            }

            com.bumptech.glide.f.q("type dddd:$newType")
            this@PressureFragment.updateSimpleData(newType)

            // The in-memory value is set before the MMKV write, so this session keeps the new type
            // even if the write throws; the exception is only printed.
            SettingsCache.pressureSimpleType = newType
            try {
                // Falls back to the default MMKV instance when KvStore holds none.
                val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV()
                mmkv.encode("key_pressure_simple_type", newType)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, so a VIP or settings change made elsewhere shows on return.
        // It uses the same three-part condition as reloadRecords and needs barchartBinding to be
        // initialized.
        this@PressureFragment.barchartBinding.groupMask.visibility =
            if (!SettingsCache.chartWatchAdPressure &&
                SettingsCache.isFromAdUser &&
                !UserSession.isVipValid()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
