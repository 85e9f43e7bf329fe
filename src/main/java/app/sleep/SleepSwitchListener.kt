/*
 * Applies an alarm on/off toggle from the sleep settings screen; mode 0 is the wake-up alarm and
 * any other mode is the sleep alarm. Each branch updates SettingsCache, writes the flag to MMKV
 * and posts an event keyed by its class name. A failed MMKV write is printed rather than rethrown.
 */
package app.sleep

import app.analytics3.SettingsCache
import app.anim.KvStore
import app.codec.SleepSleepAlarmEvent
import app.codec.WakeAlarmSwitchEvent
import com.bp.healthtracker.ui.activity.sleep.SleepSettingActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.tencent.mmkv.MMKV

class SleepSwitchListener(val activity: SleepSettingActivity, val mode: Int) : Function1<Boolean, Unit> {

    override fun invoke(show: Boolean) {
        when (mode) {
            0 -> {
                SettingsCache.wakeupAlarmOn = show
                try { (KvStore.mmkv ?: MMKV.defaultMMKV()).encode("sleep_wake_alarm_on", show) } catch (e: Exception) { e.printStackTrace() }
                val core = ApplicationScopeViewModelProvider.getEventBusCore()
                core.postEvent(WakeAlarmSwitchEvent(show), WakeAlarmSwitchEvent::class.java.name)
            }
            else -> {
                SettingsCache.sleepAlarmOn = show
                try { (KvStore.mmkv ?: MMKV.defaultMMKV()).encode("sleep_sleep_alarm_on", show) } catch (e: Exception) { e.printStackTrace() }
                val core = ApplicationScopeViewModelProvider.getEventBusCore()
                // This event carries no value, so receivers can get the new state only from
                // SettingsCache or storage.
                core.postEvent(SleepSleepAlarmEvent(), SleepSleepAlarmEvent::class.java.name)
            }
        }
    }
}
