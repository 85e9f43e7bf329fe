package logger

import android.util.Log

/**
 * Debug line of the blood pressure screens, under the tag "Pressure".
 */
fun logPressureDebug(message: String) {
    Log.d("Pressure", message)
}
