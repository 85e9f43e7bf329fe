package app.sleep

import com.bp.healthtracker.databinding.LayoutSleepHomeBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("unused")
class LoadSleepFaqCoroutine : suspend (CoroutineScope) -> Unit {

    val binding: LayoutSleepHomeBinding

    constructor(binding: LayoutSleepHomeBinding) {
        this.binding = binding
    }

    /**
     * Runs showSleepHomeControls on the main dispatcher, whatever context this coroutine was
     * started in.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { showSleepHomeControls(binding) }
    }
}
