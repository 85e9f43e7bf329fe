package breathe

import com.bp.healthtracker.ui.activity.breath.BreatheSettingActivity
import kotlinx.coroutines.CoroutineScope

/** Shows the stored breathing settings on the settings screen. */
class SettingsLoadTask(private val activity: BreatheSettingActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BreatheSettingUpdater(activity).update()
    }
}
