package app.sleep

import android.view.View
import app.analytics3.SettingsCache
import com.bp.healthtracker.databinding.LayoutSleepAnalyzingBinding
import com.bp.healthtracker.ui.activity.sleep.SleepManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads how many motion events the current night has recorded; the test button of the analyzing
 * screen (visible in test builds only) shows the count.
 */
class SleepMotionLoader(private val binding: LayoutSleepAnalyzingBinding) {
    suspend fun load() {
        val sleepId = SettingsCache.curSleepEntityId
        if (sleepId < 0) return
        val count = SleepManager.sleepDao().count(sleepId)
        withContext(Dispatchers.Main) {
            if (binding.btnTest.visibility == View.VISIBLE) {
                binding.btnTest.text = count.toString()
            }
        }
    }
}
