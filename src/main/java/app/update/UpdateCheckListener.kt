/*
 * Handles the update info task that checkUpdate requests, with one instance for completion and one
 * for failure. Both share a BooleanRef that marks the result as already handled. On failure it
 * debounces against UpdateManager.lastCheckTime, sets the flag and shows the update dialog at
 * once. On completion it waits 500 ms in the activity's lifecycle scope and shows the dialog only
 * if nothing has set the flag by then.
 */
package app.update

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.util.ArrayList

class UpdateCheckListener(private val checkedFlag: Ref.BooleanRef, private val updateChecker: UpdateManager, private val installedVersions: ArrayList<String>) :
    com.google.android.gms.tasks.OnCompleteListener<Any?>, com.google.android.gms.tasks.OnFailureListener {

    /**
     * Holds the same fields with the first two arguments swapped; checkUpdate uses this form for
     * the failure listener.
     */
    constructor(updateChecker: UpdateManager, checkedFlag: Ref.BooleanRef, installedVersions: ArrayList<String>) : this(checkedFlag, updateChecker, installedVersions)

    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {
        val checkedFlag = this.checkedFlag
        val installedVersions = this.installedVersions
        val updateChecker = this.updateChecker
        com.bumptech.glide.f.s("checkUpdate gp addOnCompleteListener hasCallBack=" + checkedFlag.element)
        if (!updateChecker.mActivity.isDestroyed) {
            // The 500 ms wait gives the failure or success handler of the same task time to set
            // the flag first, and lifecycleScope cancels the wait if the activity is destroyed.
            updateChecker.mActivity.lifecycleScope.launch {
                delay(500L)
                if (!checkedFlag.element) {
                    updateChecker.showUpdateDialog(installedVersions)
                }
            }
        }
    }

    override fun onFailure(exception: kotlin.Exception) {
        val checkedFlag = this.checkedFlag
        val installedVersions = this.installedVersions
        val updateChecker = this.updateChecker
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - updateChecker.lastCheckTime
        // Same 300 ms debounce as InstallStateListener on the shared lastCheckTime, so a failure
        // within 1 to 299 ms of the last handled event is dropped without setting the flag.
        if (1 <= timeDiff) {
            if (timeDiff < 300) {
                return
            }
        }
        updateChecker.lastCheckTime = currentTime
        if (!updateChecker.mActivity.isDestroyed) {
            checkedFlag.element = true
            com.bumptech.glide.f.s("checkUpdate gp addOnFailureListener 调用应用内更新失败：$exception")
            updateChecker.showUpdateDialog(installedVersions)
        }
    }
}
