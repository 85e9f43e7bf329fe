/*
 * Edits the water settings: the daily cup target in a text field with step, save and cancel
 * controls, the per-cup capacity on a wheel picker, and a list of reminder times. Initial values
 * come from SettingsCache, and list data is loaded by coroutines launched from initData and
 * initView. Tapping a list row or its switch goes to TimeItemClickListener, and showPickTimeDialog
 * opens the time picker for one entry.
 */
package com.bp.healthtracker.ui.activity.water

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivitySetWaterBinding
import com.bp.healthtracker.model.DrinkWaterTime
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.bp.healthtracker.ui.dialog.PickTimeBottomDialog
import com.bp.healthtracker.ui.viewmodel.WaterSetViewModel
import com.facebook.appevents.h
import app.ads.CallbackDispatcher
import app.analytics3.SettingsCache
import app.ads.tracking.Agent
import loading.debouncedClick as debounceClick
import app.common.toast.DateFormatter
import app.healthtracker.deferred.CupsFocusListener
import app.treatment.action.CupsStepListener as CupsAdjustLambda
import app.treatment.action.CupsSaveListener as CupsLambda
import app.treatment.action.WaterTimeClickListener as TimeItemClickListener
import app.treatment.action.toggleWaterTimeJob
import app.ui.handlers.ActionLambda
import app.ui.handlers.ClickListener
import app.healthtracker.callbacks.ActivityLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WaterSetActivity : ToolbarActivity<WaterSetViewModel, ActivitySetWaterBinding>() {
    /**
     * Built when the activity is constructed, before onCreate. The switch must be registered
     * through addChildClickViewIds for the child-click listener to receive its taps.
     */
    @JvmField
    val adapter = DrinkWaterTimeAdapter(R.layout.item_drink_water_time, null).apply {
        addChildClickViewIds(R.id.switch_view)
        setOnItemClickListener(TimeItemClickListener(this, this@WaterSetActivity))
        setOnItemChildClickListener(TimeItemClickListener(this, this@WaterSetActivity))
    }
    /**
     * Read from SettingsCache when the activity is constructed, then written into etCups during
     * initView.
     */
    var cups = SettingsCache.userWaterCups

    override fun initData() {
        lifecycleScope.launch { WaterSetLoadCoroutine(this@WaterSetActivity, null).invokeSuspend(Unit) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        Agent.logFirebaseEvent("Sum_WaterSetting_Show")
        binding.apply {
            setToolbarTitle(getString(R.string.blood_pressure_Step16))
            topUi.setOnClickListener(ClickListener(this@WaterSetActivity, 12))
            etCups.setText(cups.toString())
            // The focus listener receives the cancel and save buttons.
            etCups.onFocusChangeListener = CupsFocusListener(tvCancelCups, tvSaveCups, 1)
            ivCupsReduce.debounceClick(CupsAdjustLambda(this, 0))
            ivCupsAdd.debounceClick(CupsAdjustLambda(this, 1))
            tvCancelCups.debounceClick(CupsLambda(this, this@WaterSetActivity, 0))
            tvSaveCups.debounceClick(CupsLambda(this, this@WaterSetActivity, 1))

            val hotTarget = SettingsCache.userWaterCapacity
            // The wheel and its label both start from the same cached capacity.
            wheelPicker.setValue(hotTarget)
            tvValue.text = SettingsCache.userWaterCapacity.toString()
            wheelPicker.setValueChangeListener(CallbackDispatcher(this, 13))

            val manager = LinearLayoutManager(this@WaterSetActivity)
            rvWaterSet.layoutManager = manager
            rvWaterSet.adapter = adapter
            // The job receives the whole binding and runs on the IO dispatcher.
            lifecycleScope.launch(Dispatchers.IO) { toggleWaterTimeJob(this@apply) }
        }
    }

    /**
     * A null time starts the picker with no preset value and passes null as the third callback, so
     * that extra action exists only for an existing entry. The index is forwarded to both
     * callbacks.
     */
    fun showPickTimeDialog(time: DrinkWaterTime?, index: Int) {
        PickTimeBottomDialog(
            time?.time,
            { millis -> ActionLambda(time, index, this, 4).invoke(millis) },
            if (time != null) { -> ActivityLambda(index, this, 2).invoke() } else null,
            backgroundResId = R.drawable.btn_c7_blue
        ).showDialog(supportFragmentManager)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        fun start(activity: AppCompatActivity) {
            h.o(activity, WaterSetActivity::class)
        }
    }

    inner class DrinkWaterTimeAdapter(
        layoutResId: Int,
        data: MutableList<DrinkWaterTime>?,
    ) : BaseQuickAdapter<DrinkWaterTime, BaseViewHolder>(layoutResId, data) {

        /**
         * Times are shown in 24-hour HH:mm form. isChecked is set on every bind, so a recycled row
         * always matches its item's isOn.
         */
        override fun convert(holder: BaseViewHolder, item: DrinkWaterTime) {
            holder.setText(R.id.tv_time, DateFormatter.format(item.time, "HH:mm"))
            holder.getView<SwitchCompat>(R.id.switch_view).isChecked = item.isOn
        }
    }
}
