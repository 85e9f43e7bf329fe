/*
 * Turns three-axis sensor readings into a shake signal by converting each axis to g and calling
 * listener.onShake() when the total magnitude is over the threshold. Both sensor callbacks are
 * wrapped so they return early while CrashGuard reports crashing and pass any Throwable to
 * CrashGuard.
 */
package sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import app.sleep.PaidEventHandler
import crashguard.CrashGuard
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    @JvmField
    var listener: PaidEventHandler? = null

    override fun onSensorChanged(event: SensorEvent) {
        if (CrashGuard.isCrashing(this)) return
        try {
        // A local copy keeps the null check and the call on the same object.
        val listener = listener
        if (listener != null) {
            val values = event.values
            // Acceleration per axis in units of g; above 2.3 g counts as a shake
            val gX: Double = (values[0] / 9.80665f).toDouble()
            val gY: Double = (values[1] / 9.80665f).toDouble()
            val gZ: Double = (values[2] / 9.80665f).toDouble()
            // At rest (0, 0, 9.80665) gives 1.0 g; (20, 10, 9.8) gives about √6.2 ≈ 2.49 g, which
            // fires. Each event above 2.3 g fires, so one shake can call onShake several times.
            val acceleration: Double = sqrt(gZ * gZ + (gY * gY + gX * gX))
            if (acceleration > 2.3) {
                listener.onShake()
            }
        }
        } catch (t: Throwable) { CrashGuard.handleThrowable(this, t) }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashGuard.isCrashing(this)) return
        try {
        // Do nothing
        } catch (t: Throwable) { CrashGuard.handleThrowable(this, t) }
    }

    companion object {
    }
}
