/*
 * Shows the reminder settings for blood pressure, blood sugar and heart rate. Each row has a
 * switch and a button that opens NoticeSetEditActivity with the matching MeasureType. On first use
 * it stores default blood pressure reminder times, then calls SyncScheduler.schedule. The
 * companion method logs which reminder was switched off, either a measurement or a medicine
 * reminder.
 */
package com.bp.healthtracker.ui.activity

import android.os.Bundle
import androidx.core.view.isVisible
import loading.setDebouncedClick
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityNoticeSettingBinding
import com.bp.healthtracker.model.NoticeTime
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import news.MeasureType
import app.push2.HeartRatePushHandler
import push.SyncScheduler
import app.splash.NoticeSetClickListener
import app.analytics3.SettingsCache
import app.lifecycle.tracking.AnalyticsTracker
import app.ads.tracking.Agent
import app.anim.DateUtils

class NoticeSetActivity : ToolbarActivity<BaseViewModel, ActivityNoticeSettingBinding>() {

    init {
        DateUtils.hourMinuteToMillis(8, 30)
        DateUtils.hourMinuteToMillis(23, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.blood_pressure_NoticeSetting))
        binding.apply {
            ivPressureEdit.setDebouncedClick {
                NoticeSetEditActivity.start(this@NoticeSetActivity, MeasureType.Pressure)
            }
            val heartRatePushHandler = HeartRatePushHandler()
            heartRatePushHandler.getNoticeTimes()
            // Defaults are written only when there is no stored pressure list and the pressure
            // notice action flag is unset. That flag is set whenever NoticeSetEditActivity saves
            // pressure times, so defaults never overwrite a user's edits, even an emptied list.
            if (SettingsCache.pressureMeasureTimes.isNullOrEmpty() && SettingsCache.pressureNoticeAction.not()) {
                val arrayList = ArrayList<NoticeTime>()
                // The default list has two enabled reminders, at hourToMillis(6) and
                // hourToMillis(20), which are 06:00 and 20:00.
                arrayList.add(
                    NoticeTime(
                        DateUtils.hourToMillis(6),
                        true
                    )
                )
                arrayList.add(
                    NoticeTime(
                        DateUtils.hourToMillis(20),
                        true
                    )
                )
                SettingsCache.pressureMeasureTimes = arrayList
            }
            // schedule() runs after the defaults are written, so it sees them on a first visit.
            SyncScheduler().schedule()
            // Each switch starts from its stored flag. Toggling goes to NoticeSetClickListener, which
            // stores the flag, marks the notice action and reports a switch turned off.
            viewPressure.let { it ->
                it.binding.checkView.isChecked = SettingsCache.pressureMeasureSwitch
                val title = getString(R.string.blood_pressure_RecordNotice)
                val content = getString(
                    R.string.blood_pressure_RecordNoticeContent,
                    getString(R.string.blood_pressure_bloodpressure)
                )
                // Each row gets its own listener id (1 for pressure, 2 for medicine, 4 for sugar,
                // 6 for heart), and NoticeSetClickListener uses that id to pick the row.
                it.bind(title, content, NoticeSetClickListener(this@NoticeSetActivity, 1))
            }
            viewPressureTake.let {
                it.binding.checkView.isChecked = SettingsCache.pressureTakeSwitch
                it.bind(
                    getString(R.string.blood_pressure_MedicineNoticeTitle),
                    getString(R.string.blood_pressure_MedicineNoticeContent),
                    NoticeSetClickListener(this@NoticeSetActivity, 2)
                )
                // The medicine row is still bound to its stored switch state but hidden, together
                // with its divider on the next line.
                it.isVisible = false
            }
            ivPressureLine2.isVisible = false
            ivSugarEdit.setDebouncedClick {
                NoticeSetEditActivity.start(this@NoticeSetActivity, MeasureType.Sugar)
            }
            viewSugar.let {
                it.binding.checkView.isChecked = SettingsCache.sugarMeasureSwitch
                it.bind(
                    getString(R.string.blood_pressure_RecordNotice),
                    getString(
                        R.string.blood_pressure_RecordNoticeContent,
                        getString(R.string.blood_pressure_bloodsugar)
                    ),
                    NoticeSetClickListener(this@NoticeSetActivity, 4)
                )
            }
            ivHeartEdit.setDebouncedClick {
                NoticeSetEditActivity.start(this@NoticeSetActivity, MeasureType.HeartRate)
            }
            viewHeart.let {
                it.binding.checkView.isChecked = SettingsCache.heartMeasureSwitch
                it.bind(
                    getString(R.string.blood_pressure_RecordNotice),
                    getString(
                        R.string.blood_pressure_RecordNoticeContent,
                        getString(R.string.blood_pressure_HeartMeasure)
                    ),
                    NoticeSetClickListener(this@NoticeSetActivity, 6)
                )
            }
            // The ad container is always hidden on this screen.
            adContainer.isVisible = false
        }
    }


    companion object {

        /**
         * For medicine reminders, Pressure maps to "TakeMedicine_Pressure", HeartRate to
         * "TakeMedicine_HearRate", and every other type, Sugar included, to "TakeMedicine_Sugar".
         * Other reminders use AnalyticsTracker.describe(type). Both paths log
         * "Me_NotcieSetting_Close" with a single "Function" parameter; for example, Pressure with
         * isTakeMedicine true logs Function=TakeMedicine_Pressure.
         */
        @JvmStatic
        fun reportNoticeClose(type: MeasureType, isTakeMedicine: Boolean) {
            if (isTakeMedicine) {
                val value = when (type) {
                    MeasureType.Pressure -> "TakeMedicine_Pressure"
                    MeasureType.HeartRate -> "TakeMedicine_HearRate"
                    else -> "TakeMedicine_Sugar"
                }
                val params = arrayOf("Function" to value)
                Agent.logFirebaseEvent("Me_NotcieSetting_Close", *params)
            } else {
                val value = AnalyticsTracker.describe(type)
                val params = arrayOf("Function" to value)
                Agent.logFirebaseEvent("Me_NotcieSetting_Close", *params)
            }
        }
    }
}
