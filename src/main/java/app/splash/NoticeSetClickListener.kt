/*
 * Dispatches actions on the reminder settings screen by index. Indexes 0, 3 and 5 open the edit
 * screen for pressure, sugar and heart rate. Indexes 1, 2 and 4, and any other index, are switch
 * toggles. Each toggle writes the new state to SettingsCache and to MMKV under its own key and
 * refreshes the matching notice action. It then offers the first-measure guide when switched on,
 * or reports the closing when switched off. The argument type depends on the index: Views for the
 * edit entries and Booleans for the switches. A mismatch throws ClassCastException.
 */
package app.splash

import android.view.View
import app.analytics3.SettingsCache
import com.bp.healthtracker.ui.activity.NoticeSetActivity
import com.bp.healthtracker.ui.activity.NoticeSetEditActivity
import com.bp.healthtracker.ui.dialog.NoticeGuideDialog
import com.tencent.mmkv.MMKV
import news.MeasureType

class NoticeSetClickListener(private val activity: NoticeSetActivity, private val index: Int) :  Function1<Any,Unit>{
    override fun invoke(arg: Any) {
        when (index) {
            0 -> {
                val view = arg as View?
                with(activity) {
                NoticeSetEditActivity.start(
                    this, MeasureType.Pressure
                )
            }
            }
            1 -> {
                // The value must be a Boolean, and passing a View to this index throws.
                val isChecked = arg as Boolean
                with(activity) {
                    SettingsCache.pressureMeasureSwitch = isChecked
                    // A failure in the MMKV write only prints a stack trace. The SettingsCache
                    // value set above stays, and the notice action and guide still run.
                    try {
                        val mmkv: MMKV = MMKV.defaultMMKV()
                        mmkv.encode("key_pressure_measure_switch", isChecked)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Runs after both stored copies are updated, whichever way the switch moved.
                    SettingsCache.setPressureNoticeAction()

                    if (isChecked) {
                        NoticeGuideDialog.checkShowGuideMeasureOne(this, MeasureType.Pressure)
                    } else {
                        // The second argument separates the measure reminder (false) from the
                        // take-medicine reminder (true, as in index 2).
                        NoticeSetActivity.reportNoticeClose(MeasureType.Pressure, false)
                    }
                }
            }
            2 -> {
                val isChecked = arg as Boolean
                with(activity) {
                    // Follows the same flow as index 1, but for the take-medicine switch under its
                    // own key. When switched on, it still offers the Pressure measure guide.
                    SettingsCache.pressureTakeSwitch = isChecked

                    try {
                        val mmkv: MMKV = MMKV.defaultMMKV()
                        mmkv.encode("key_pressure_take_switch", isChecked)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    SettingsCache.setPressureNoticeAction()

                    if (isChecked) {
                        NoticeGuideDialog.checkShowGuideMeasureOne(this, MeasureType.Pressure)
                    } else {
                        NoticeSetActivity.reportNoticeClose(MeasureType.Pressure, true)
                    }
                }
            }
            3 -> {
                val view = arg as View?
                with(activity) {
                NoticeSetEditActivity.start(
                    this, MeasureType.Sugar
                )
            }
            }
            4 -> {
                val isChecked = arg as Boolean
                with(activity) {
                    // Sugar has only this one switch, and it reports its closing as a measure
                    // reminder (false).
                    SettingsCache.sugarMeasureSwitch = isChecked
                    try {
                        val mmkv: MMKV = MMKV.defaultMMKV()
                        mmkv.encode("key_sugar_measure_switch", isChecked)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    SettingsCache.setSugarNoticeAction()

                    if (isChecked) {
                        NoticeGuideDialog.checkShowGuideMeasureOne(this, MeasureType.Sugar)
                    } else {
                        NoticeSetActivity.reportNoticeClose(MeasureType.Sugar, false)
                    }

                }
            }
            5 -> {
                val view = arg as View?

                with(activity) {
                    NoticeSetEditActivity.start(
                        this, MeasureType.HeartRate
                    )
                }
            }
            else -> {
                // Any index other than 0 through 5 reaches this branch and is treated as the
                // heart-rate switch.
                val isChecked = arg as Boolean
                with(activity) {
                    SettingsCache.heartMeasureSwitch = isChecked
                    try {
                        val mmkv: MMKV = MMKV.defaultMMKV()
                        // Whatever reads this key must use exactly this spelling, including its
                        // case.
                        mmkv.encode("key_HEART_measure_switch", isChecked)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    SettingsCache.setHeartNoticeAction()

                    if (isChecked) {
                        NoticeGuideDialog.checkShowGuideMeasureOne(this, MeasureType.HeartRate)
                    } else {
                        NoticeSetActivity.reportNoticeClose(MeasureType.HeartRate, isTakeMedicine = false)
                    }
                }
            }
        }
    }
}
