/*
 * Counts steps from whichever sensor the device offers and saves changes through coroutines.
 * Construction launches checkDateRollover, which lazily calls initSensorManager. That call
 * proceeds only when u_2.h returns true for ACTIVITY_RECOGNITION; it then obtains the
 * SensorManager and registers one listener through setUpStepDetector. Listeners raise stepCount
 * and call reportSteps, which launches saveSteps only when the count differs from the companion's
 * lastReportedSteps. The companion fields lastReportedSteps, instance and lastDate are shared by
 * all instances.
 */
package app.steps

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import app.ads.CallbackDispatcher
import com.google.firebase.messaging.u_2
import kotlinx.coroutines.launch
import loading.AppCoroutineScope
import stepdetect.FusionData
import stepdetect.StepState
import java.text.SimpleDateFormat
import java.util.Date

// StepCounter - 计步器核心类，管理传感器注册、步数计数及上报
class StepCounter(
    val context: Context   // 应用上下文，用于获取 SensorManager
) {
    // 传感器管理器，延迟初始化，初始为 null
    var sensorManager: SensorManager? = null
    // 当前累计步数
    var stepCount = 0

    // 步数基准值，用于将传感器累计值转换为增量
    var baseline = 0
    // 标识是否已设置过基准值
    var baselineSet = false
    // 上次从传感器获取的累计值（用于计算增量）
    var lastSensorValue = 0

    // 静态伴生对象，保存共享状态并提供日期工具方法
    companion object {
        // 记录上次上报的步数，用于判断是否变化
        var lastReportedSteps = 0

        // 获取当前系统日期，格式："yyyy-MM-dd"
        fun getTodayDate(): String {
            // A formatter is built on each call, using the device's default locale and time zone.
            val date = Date(System.currentTimeMillis())
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            return sdf.format(date)
        }

        // 当前实例
        var instance: StepCounter? = null

        // 上次记录的日期（yyyy-MM-dd），用于检测日期变更
        var lastDate: String = ""
    }

    // 初始化代码块：启动协程
    init {
        // Runs after the constructor returns, so sensor setup and the first rollover check happen
        // asynchronously.
        AppCoroutineScope.launch {
            // 检查日期是否变更
            checkDateRollover()
        }
    }

    // 注册传感器监听，优先使用步数传感器，其次计步传感器，最后降级到加速度传感器
    fun setUpStepDetector() {
        // Requires sensorManager to be set already; initSensorManager assigns it just before
        // calling here, and otherwise this throws.
        val mSensorManager = sensorManager!!

        // 获取步数传感器（TYPE_STEP_COUNTER，Sensor.TYPE_STEP_COUNTER 值为19）
        val stepCounterSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)

        // 获取计步传感器（TYPE_STEP_DETECTOR，Sensor.TYPE_STEP_DETECTOR 值为18）
        val stepDetectorSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)

        // The listener's second argument selects how events are read: 1 for cumulative totals, 0
        // for one event per step.
        when {
            // 优先使用步数传感器（TYPE_STEP_COUNTER）
            stepCounterSensor != null -> {
                // 注册步数传感器，延迟类型：SensorManager.SENSOR_DELAY_NORMAL（约200ms）
                mSensorManager.registerListener(
                        StepSensorListener(this, 1),   // 使用 StepSensorListener 处理数据
                    stepCounterSensor,
                    SensorManager.SENSOR_DELAY_NORMAL

                )
            }
            // 其次使用计步传感器（TYPE_STEP_DETECTOR）
            stepDetectorSensor != null -> {
                mSensorManager.registerListener(
                        StepSensorListener(this, 0),
                    stepDetectorSensor,
                    SensorManager.SENSOR_DELAY_NORMAL

                )
            }
            // 降级方案：使用加速度传感器
            else -> {
                // The fallback links StepState and FusionData to each other and starts the
                // detector with zeroed history, a four-slot window and threshold 2.0.
                val state = StepState()
                val detector = FusionData()
                detector.accelValues = FloatArray(3)
                detector.valueWindow = FloatArray(4)
                detector.windowIndex = 0
                detector.isRising = false
                detector.riseCount = 0
                detector.lastRiseCount = 0
                detector.peakValue = 0.0f
                detector.valleyValue = 0.0f
                detector.peakTime = 0L
                detector.lastPeakTime = 0L
                detector.currentTime = 0L
                detector.lastValue = 0.0f
                detector.threshold = 2.0f
                state.detector = detector
                detector.stepState = state
                fusionSensor = state
                // 初始步数设为当前累计步数
                val initialCount = stepCount
                state.stepCount = initialCount
                state.stepOffset = 0
                state.lastStepTime = 0L
                state.firstStepTime = 0L
                // This runs only when the new StepState already holds a callback. Its target must
                // be a StepCounter, or the cast throws.
                val callback = state.stepCallback
                if (callback != null) {
                    val counter = callback.target as StepCounter
                    counter.stepCount = initialCount
                    counter.reportSteps()
                }

                // 加速度传感器（TYPE_ACCELEROMETER，Sensor.TYPE_ACCELEROMETER 值为1）
                val accelerometerSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                // Registers the FusionData detector itself as the accelerometer listener;
                // stepCallback is assigned only after this registration.
                val result = sensorManager!!.registerListener(
                        fusionSensor!!.detector,
                    accelerometerSensor,
                    SensorManager.SENSOR_DELAY_UI
                )
                // 设置步数回调：更新步数并上报
                fusionSensor!!.stepCallback = CallbackDispatcher(this, 14)

                // The outcome only changes the log message; no other source is tried when
                // registration fails.
                if (result) {
                    com.bumptech.glide.f.p("加速度传感器可以使用", "StepCountService")
                } else {
                    com.bumptech.glide.f.p("加速度传感器无法使用", "StepCountService")
                }
            }
        }
    }

    // 降级方案：使用加速度传感器进行计步
    var fusionSensor:
            StepState? = null

    // 日期检测与步数重置逻辑
    fun checkDateRollover() {
        val currentDate = getTodayDate()

        // 如果传感器管理器未初始化，先初始化
        if (sensorManager == null) {
            // The first check also triggers sensor initialisation and listener registration.
            initSensorManager()
        }

        // 当前时间为 00:00（可能在午夜触发）
        val currentTime = SimpleDateFormat("HH:mm").format(Date())


        // 日期已变更（今天日期 ≠ 记录的 lastDate）
        if (currentTime.equals("00:00") || lastDate != currentDate) {
            // The reset runs in its own coroutine. While lastDate is still empty, any formatted
            // date differs from it, so the reset is launched.
            AppCoroutineScope.launch {
                resetStepCount("main")

            }
        }
    }

    // 上报当前步数
// 避免重复上报
    fun reportSteps() {
        // 如果传感器管理器未初始化，则调用 initSensorManager() 尝试初始化
        if (sensorManager == null) {
            initSensorManager()
        }
        com.bumptech.glide.f.p("当前步数:${stepCount}", "StepCountService")

        // lastReportedSteps lives in the companion, so equal counts from any instance are skipped.
        // For example, two events that leave stepCount at 120 save only once.
        if (stepCount == lastReportedSteps) {
            com.bumptech.glide.f.p("步数未变化", "StepCountService")

            // 步数未变化则跳过上报
            return
        }
        // This is updated before saving, so the next call compares against this value even if
        // saveSteps has not run yet.
        lastReportedSteps = stepCount
        AppCoroutineScope.launch {
            saveSteps("main")
        }


    }
    // 初始化传感器管理器，根据当前权限决定是否注册传感器
    fun initSensorManager() {
        // When u_2.h yields false, this returns with sensorManager still null, and each later
        // reportSteps or rollover check tries again.
        val hasRecognition = u_2.h(
            context,
            arrayOf("android.permission.ACTIVITY_RECOGNITION")
        )
        if (!hasRecognition) return

        if (sensorManager == null) {
            try {
                if (sensorManager != null) {
                    sensorManager = null
                }
                // If setUpStepDetector throws, the exception is swallowed and sensorManager stays
                // assigned, so later calls do not retry registration.
                sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                setUpStepDetector()
            } catch (e: Exception) {
            }
        }
    }

}
