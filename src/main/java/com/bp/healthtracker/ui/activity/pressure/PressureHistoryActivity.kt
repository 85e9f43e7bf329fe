package com.bp.healthtracker.ui.activity.pressure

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
import com.common.android.flowbus.EventBusCore
import com.facebook.appevents.h
import app.codec.BloodPressureEvent
import kotlinx.coroutines.Dispatchers

/**
 * 血压历史数据
 */
class PressureHistoryActivity : ToolbarActivity<PressureModel, ActivityPressureHistoryBinding>() {

    private val adapter: PressureAdapter by lazy {
        return@lazy PressureAdapter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = viewBinding
        setToolbarTitle(
            getString(R.string.blood_pressure_History)
        )
        adapter.registerCheckADShow(binding.viewRecent)
    }

    override fun observeData() {
        super.observeData()
        // Any tip change redraws the whole list.
        viewModel.tipLiveData.observe(this) {
            adapter.notifyDataSetChanged()
        }
        viewModel.unlockLiveData.observe(this) {
        }
        // 血压数据变化时刷新
        val eventBusCore = ApplicationScopeViewModelProvider.a() as EventBusCore
        // Levels reload here as well as in loadData, so data changed elsewhere is picked up.
        eventBusCore.b(
            this,
            BloodPressureEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) {
            viewModel.loadLevels()
        }
    }

    override fun loadData() {
        viewModel.loadLevels()
    }

    companion object {
        /**
         * With isEdit, the page opens through the interstitial. HistoryAdListener makes the same
         * h.o call on load failure or on the ad timer. Otherwise h.o is called directly.
         */
        fun start(activity: AppCompatActivity, isEdit: Boolean = true) {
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
