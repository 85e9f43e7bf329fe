/*
 * Fetches a version-check response from versionRepo in the caller's coroutine context. It then
 * switches to the main dispatcher and passes that response, with the shared result reference,
 * callback, activity and version info, to VersionCheckCoroutine.
 */
package app.dispatch

import com.bp.healthtracker.model.CheckVersionInfo
import com.bp.healthtracker.network.entity.resp.CheckVersionResp
import com.bp.healthtracker.ui.activity.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.AppUpdateChecker
import kotlin.jvm.internal.Ref

class CheckVersionCoroutine(
    val versionRepo: AppUpdateChecker,
    val resultRef: Ref.ObjectRef<CheckVersionInfo?>,
    val versionCallback: TaskRunnable,
    val activity: MainActivity,
    val versionInfo: CheckVersionInfo,
) {
    suspend fun run() {
        // The cast throws ClassCastException if checkVersion returns anything other than a
        // CheckVersionResp.
        val resp = versionRepo.checkVersion() as CheckVersionResp
        val mainDispatcher = Dispatchers.Main
        // VersionCheckCoroutine is invoked only after the response has arrived, and it runs on
        // Main.
        withContext(mainDispatcher) {
            VersionCheckCoroutine(resp, resultRef, versionCallback, activity, versionInfo).invoke(this)
        }
    }
}
