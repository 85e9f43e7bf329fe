package app.home.callbacks

import app.ui.MainTopWeatherLoader
import com.bp.healthtracker.databinding.FragmentTrackerBinding
import kotlinx.coroutines.CoroutineScope

/**
 * Load of the tracker tab when it is shown (initView and every resume), run on the IO dispatcher:
 * the cached current weather is read and put into the tab's top view on Main, so weather fetched
 * while the tab was away shows up.
 */
class TrackerVisibilityLoadCoroutine(private val binding: FragmentTrackerBinding) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MainTopWeatherLoader(binding.layoutMainTop).load()
    }
}
