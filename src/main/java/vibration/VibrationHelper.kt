package vibration

import android.os.VibrationEffect
import androidx.annotation.RequiresApi

object VibrationHelper {
    /** A single 200 ms pulse at the default strength, one per breathing step. */
    @RequiresApi(26)
    fun oneShotEffect(): VibrationEffect =
        VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE)
}
