/*
 * Lets the user choose a wake-up time and a bedtime with 24-hour TimePickerDialogs. Both times are
 * held as millis from DateUtils.hourMinuteToMillis and shown as HH:mm. Each pick is saved at once:
 * the wake-up time through SleepManager.saveWakeupAlarm, and the bedtime straight into
 * SettingsCache and KvStore.
 */
package com.bp.healthtracker.ui.activity.sleep

import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivitySleepSettingBinding
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import app.anim.DateUtils
import app.anim.KvStore
import app.analytics3.SettingsCache
import app.common.toast.DateFormatter
import java.util.Calendar

class SleepSettingActivity : ToolbarActivity<BaseViewModel,ActivitySleepSettingBinding>() {
    /**
     * A stored value of zero or less counts as unset, so the wake-up time falls back to 8:30.
     */
    var startTime = SettingsCache.wakeupAlarmTime.takeUnless { it <= 0 }
        ?: DateUtils.hourMinuteToMillis(
            8,
            30
        )
    /**
     * With the same rule, bedtime falls back to 23:00 when nothing positive is stored.
     */
    var endTime = SettingsCache.sleepAlarmTime.takeUnless { it <= 0 }
        ?: DateUtils.hourMinuteToMillis(
            23,
            0
        )

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.blood_pressure_Step16))
        with(binding) {
            tvStartTime.text = DateFormatter.millis2String(
                startTime,
                "HH:mm"
            )
            tvEndTime.text = DateFormatter.millis2String(
                endTime,
                "HH:mm"
            )

            rlStartTime.setOnClickListener {
                // The current millis go through Calendar to get the hour and minute, so the picker
                // opens on the time already shown.
                val calendar = Calendar.getInstance().apply { timeInMillis = startTime }
                TimePickerDialog(
                    this@SleepSettingActivity,
                    { _, hourOfDay, minute ->
                        startTime = DateUtils.hourMinuteToMillis(hourOfDay, minute)
                        tvStartTime.text = DateFormatter.millis2String(startTime, "HH:mm")
                        // The field and label change before the save, so the screen shows the new
                        // time however the save goes.
                        SleepManager.saveWakeupAlarm(startTime)
                    },
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    true
                ).show()
            }
            rlEndTime.setOnClickListener {
                val calendar = Calendar.getInstance().apply { timeInMillis = endTime }
                TimePickerDialog(
                    this@SleepSettingActivity,
                    { _, hourOfDay, minute ->
                        endTime = DateUtils.hourMinuteToMillis(hourOfDay, minute)
                        tvEndTime.text = DateFormatter.millis2String(endTime, "HH:mm")
                        // Bedtime is written to two places: SettingsCache, which feeds endTime
                        // next time, and KvStore under "sleep_sleep_alarm".
                        SettingsCache.sleepAlarmTime = endTime
                        KvStore.putLong("sleep_sleep_alarm", endTime, false)
                    },
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    true
                ).show()
            }
        }
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, SleepSettingActivity::class.java))
        }
    }
}
