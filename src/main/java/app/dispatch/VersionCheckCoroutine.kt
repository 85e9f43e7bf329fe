package app.dispatch

import com.bp.healthtracker.model.CheckVersionInfo
import com.bp.healthtracker.network.entity.resp.CheckVersionResp
import com.bp.healthtracker.ui.activity.main.MainActivity
import app.guide2.ActionType
import app.guide2.GuideQueue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Handles the version check result: starts the update flow when a new version
// is available, otherwise shows the next queued guide.
class VersionCheckCoroutine(
    val resp: CheckVersionResp?,
    val holder: Ref.ObjectRef<CheckVersionInfo?>,
    val callback: TaskRunnable,
    val activity: MainActivity,
    val info: CheckVersionInfo?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Handles the version-check result, storing any available update for the callback or advancing
     * the guide queue.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val updateInfo = resp?.info
        if (resp != null && resp.hasNewVersion() && updateInfo != null) {
            // The holder is set before the callback runs, so the callback sees the new update
            // info.
            holder.element = updateInfo
            callback.run()
        } else if (!activity.stopped) {
            GuideQueue.showNext(
                if (info == null) ActionType.VER_UPDATE else ActionType.PUSH,
            )
        }
    }
}
