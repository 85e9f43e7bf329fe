/*
 * Always shows the water time section, switching to the main dispatcher first; it never hides it.
 */
package app.treatment.action

import com.bp.healthtracker.databinding.ActivitySetWaterBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun toggleWaterTimeJob(binding: ActivitySetWaterBinding) {
    val isVisible = true
    withContext(Dispatchers.Main) {
        waterTimeVisibilityJob(binding, isVisible)
    }
}
