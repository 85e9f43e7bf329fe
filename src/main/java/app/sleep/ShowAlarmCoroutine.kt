/*
 * Makes the alarm section of the sleep-analyzing layout visible, switching to the main dispatcher
 * so it can be invoked from any coroutine.
 */
package app.sleep

import android.view.View
import com.bp.healthtracker.databinding.LayoutSleepAnalyzingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowAlarmCoroutine(private val binding: LayoutSleepAnalyzingBinding) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            binding.llAlarm.visibility = View.VISIBLE
        }
    }
}
