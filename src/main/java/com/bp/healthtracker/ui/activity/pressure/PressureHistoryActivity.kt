/*
 * Shows the blood-pressure history list and keeps it current. initData loads the data through
 * viewModel.loadLevels(), and every BloodPressureEvent received on the app-scope event bus loads
 * it again. Tip values from the view model go to PressureHistoryHandler kind 0. start() either
 * opens the page directly or shows an interstitial whose HistoryAdListener opens it.
 */
package com.bp.healthtracker.ui.activity.pressure

import app.pressure.PressureHistoryHandler
import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import app.evtevex.AdHelper
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityPressureHistoryBinding
import com.bp.healthtracker.ui.adapter.PressureAdapter
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.bp.healthtracker.ui.viewmodel.PressureModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.facebook.appevents.h
import com.google.android.exoplayer2.analytics.q_2
import app.codec.BloodPressureEvent
import kotlinx.coroutines.Dispatchers

/**
 * 血压历史数据
 */
class PressureHistoryActivity : ToolbarActivity<PressureModel, ActivityPressureHistoryBinding>() {

    val adapter: PressureAdapter by lazy {
        return@lazy PressureAdapter("BloodPressure_HistoryList_")
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle(
            getString(R.string.blood_pressure_History)
        )
        binding.viewRecent.adapter = adapter
        // Item clicks go to q_2 built with 12, the adapter and this activity.
        adapter.setOnItemClickListener(q_2(12, adapter, this))
        // Runs after the adapter is set on viewRecent, so registerCheckADShow gets both the
        // adapter and its attached view.
        BaseDataAdapter.registerCheckADShow(adapter, binding.viewRecent)
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.tipLiveData.observe(this) {
            PressureHistoryHandler(this, 0).invoke(it)
        }
        viewModel.unlockLiveData.observe(this) {
        }
        // 血压数据变化时刷新
        val eventBusCore = ApplicationScopeViewModelProvider.getEventBusCore()
        // Observation is tied to this activity with Lifecycle.State.RESUMED and runs on
        // Dispatchers.Main.immediate, so the reload starts on the main thread.
        eventBusCore.observeEvent(
            this,
            BloodPressureEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { _: BloodPressureEvent ->
            viewModel.loadLevels()
        }
    }

    override fun initData() {
        viewModel.loadLevels()
    }

    companion object {
        fun start(activity: AppCompatActivity, isEdit: Boolean = true) {
            // With the default true the interstitial path is taken; false opens the page directly
            // with the same h.o call that HistoryAdListener makes.
            if (isEdit) {
                AdHelper.showInterstitial(
                    activity,
                    "BloodPressure_History",
                    HistoryAdListener(activity)
                )
            } else {
                h.o(activity, PressureHistoryActivity::class)
            }
        }
    }
}
