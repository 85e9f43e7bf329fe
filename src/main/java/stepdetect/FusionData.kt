package stepdetect

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlin.math.sqrt

/**
 * Pedometer on the accelerometer, for devices without a step sensor. The acceleration magnitude
 * is smoothed over [valueWindow]; a peak that follows at least two rising samples, stands
 * [threshold] above the preceding valley and comes 250 ms to 2 s after the previous peak counts
 * as one step.
 */
class FusionData : SensorEventListener {
    var accelValues = FloatArray(3)
    var valueWindow = FloatArray(4)
    var windowIndex = 0
    var isRising = false
    var riseCount = 0
    var lastRiseCount = 0
    var peakValue = 0f
    var valleyValue = 0f
    var peakTime = 0L
    var lastPeakTime = 0L
    var currentTime = 0L
    var lastValue = 0f
    var threshold = 2.0f
    var stepState: StepState? = null

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) return
        System.arraycopy(event.values, 0, accelValues, 0, 3)
        val magnitude = sqrt(
            accelValues[0] * accelValues[0] + accelValues[1] * accelValues[1] + accelValues[2] * accelValues[2]
        )
        valueWindow[windowIndex] = magnitude
        windowIndex = (windowIndex + 1) % valueWindow.size
        val value = valueWindow.average().toFloat()
        currentTime = System.currentTimeMillis()
        detectPeak(value)
        lastValue = value
    }

    private fun detectPeak(value: Float) {
        if (value >= lastValue) {
            isRising = true
            riseCount++
            return
        }
        // Falling: the previous sample was a peak if the signal rose long enough before it.
        if (isRising) {
            lastRiseCount = riseCount
            isRising = false
            riseCount = 0
            if (lastRiseCount >= 2) {
                peakValue = lastValue
                lastPeakTime = peakTime
                peakTime = currentTime
                val interval = peakTime - lastPeakTime
                if (peakValue - valleyValue >= threshold && (lastPeakTime == 0L || interval in 250..2000)) {
                    stepState?.onStep(currentTime)
                }
            }
        }
        valleyValue = value
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
}
