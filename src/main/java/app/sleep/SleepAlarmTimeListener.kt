/*
 * Handles a picked alarm time in milliseconds for the sleep settings screen; mode 0 sets the
 * wake-up alarm and any other mode sets the sleep alarm. Each branch stores the time on the
 * activity, persists it, shows it as HH:mm in its text view and posts an event on the
 * application-scope bus, keyed by the event class name.
 */
package app.sleep

import app.analytics3.SettingsCache
import app.anim.KvStore
import app.codec.SleepAlarmSetEvent
import app.codec.SleepAlarmTimeEvent
import app.common.toast.DateFormatter
import com.bp.healthtracker.databinding.ActivitySleepSettingBinding
import com.bp.healthtracker.ui.activity.sleep.SleepManager
import com.bp.healthtracker.ui.activity.sleep.SleepSettingActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.tencent.mmkv.MMKV

class SleepAlarmTimeListener(val activity: SleepSettingActivity, val binding: ActivitySleepSettingBinding, val mode: Int) :
    Function1<Long, Unit> {

    override fun invoke(millis: Long) {
        when (mode) {
            0 -> {
                activity.startTime = millis
                SleepManager.saveWakeupAlarm(millis)
                binding.tvWakeAlarmTime.setText(DateFormatter.millis2String(millis, "HH:mm"))
                // The event carries the formatted text read back from the view, for example
                // "07:30" for a time of 7:30 local, not the raw millis.
                val event = SleepAlarmTimeEvent(binding.tvWakeAlarmTime.text.toString())
                val core = ApplicationScopeViewModelProvider.getEventBusCore()
                core.postEvent(event, SleepAlarmTimeEvent::class.java.name)
            }
            else -> {
                activity.endTime = millis
                SettingsCache.sleepAlarmTime = millis
                // Falls back to the default MMKV instance when none has been set up
                try { (KvStore.mmkv ?: MMKV.defaultMMKV()).encode("sleep_sleep_alarm", millis) } catch (e: Exception) { e.printStackTrace() }
                // A failed MMKV write is only printed, so the label and the event below still
                // update.
                binding.tvSleepAlarmTime.setText(DateFormatter.millis2String(millis, "HH:mm"))
                val event = SleepAlarmSetEvent(0)
                val core = ApplicationScopeViewModelProvider.getEventBusCore()
                core.postEvent(event, SleepAlarmSetEvent::class.java.name)
            }
        }
    }
}
