/*
 * Feeds hardware step events into a StepCounter. With type 0, each event whose first value is 1
 * adds a step, and every event's timestamp is stored in MMKV. With any other type, the cumulative
 * counter reading becomes a delta measured against a baseline and lastSensorValue. Both paths end
 * in reportSteps, which saves only changed counts.
 */
package app.steps

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import app.anim.KvStore
import com.tencent.mmkv.MMKV

// 辅助类：实现SensorEventListener，处理计步传感器和步数传感器事件
// 计步传感器：TYPE_STEP_DETECTOR（类型0），每触发一次事件表示检测到一步
// 步数传感器：TYPE_STEP_COUNTER（类型1），返回从系统启动到当前时刻的总步数
class StepSensorListener(
    val stepCounter: StepCounter,    // 外部类实例，用于更新步数和上报
    val sensorType: Int               // 传感器类型：0=计步传感器，1=步数传感器
) : SensorEventListener {

    // 传感器精度变化回调，当前未使用
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private fun ignoreSensor(sensor: Sensor, accuracy: Int) {}

    private fun ignoreSensorEvent(sensor: Sensor, accuracy: Int) {}

    // 传感器数据变化回调，每当传感器检测到数据时触发
    override fun onSensorChanged(event: SensorEvent) {
        stepCounter.run {
            when (sensorType) {
                0 -> {
                    com.bumptech.glide.f.p("onSensorChanged Detector timestamp: " + event.timestamp, "StepCountService")
                    // Other values still store the timestamp and report, but add nothing.
                    if (event.values[0] == 1f) {
                        stepCount++
                    }
                    // 记录最近一次检测到步数的时间戳
                    val timestamp = event.timestamp
                    try {
                        val mmkv = MMKV.defaultMMKV()
                        // A storage failure is printed and ignored, so the step is still reported.
                        mmkv.encode("key_last_save_step_time", timestamp)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    reportSteps()
                    com.bumptech.glide.f.p("onSensorChanged Detector: ${stepCount}", "StepCountService")
                }
                else -> {
                    com.bumptech.glide.f.p("onSensorChanged Counter timestamp: " + event.timestamp, "StepCountService")
                    com.bumptech.glide.f.p("onSensorChanged Counter: " + event.values[0], "StepCountService")
                    var now = event.values[0].toInt()
                    // The baseline is fixed once per StepCounter, on its first counter event.
                    if (!baselineSet) {
                        baselineSet = true
                        // When the flag was stored earlier, the whole current total becomes the
                        // baseline, so the first delta is 0.
                        if (KvStore.getBoolean("StepCountService_hasRecord", false, true)) {
                            baseline = now
                        } else {
                            now = Math.max(0, now)
                            // On the first record ever, up to 1000 of the existing total are kept
                            // as steps. A reading of 5400 gives baseline 4400 and an initial delta
                            // of 1000; a reading of 600 gives baseline 0 and a delta of 600.
                            baseline = if (now > 1000) now - 1000 else 0
                            KvStore.putBoolean("StepCountService_hasRecord", true, true)
                        }
                    }
                    val diff = now - baseline
                    // This is the rise since the previous event. With baseline 4400, readings 5400
                    // then 5410 give diff 1000 then 1010, adding 1000 and then 10. If the hardware
                    // total drops below an earlier reading, delta is negative and stepCount goes
                    // down.
                    val delta = diff - lastSensorValue
                    stepCount += delta
                    lastSensorValue = diff
                    reportSteps()
                }
            }
        }
    }
}
