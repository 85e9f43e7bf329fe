/*
 * Reacts to the end of a fetch-and-activate Task. Both callbacks cancel the callback Job, pass a
 * status string to f.q and set the shared doneFlag to true. With enableLog, onComplete records
 * Success through logFetchDuration only when the task succeeded, and onFailure records Fail. A
 * failed task with both listeners attached is therefore reported once.
 */
package app.remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/**
 * Cancels the fetch timeout and records the result of a remote config fetch.
 */
class FetchAndActivateListener(
    val callback: Job,
    val enableLog: Boolean,
    val startTime: Long,
    val doneFlag: Ref.BooleanRef,
) : OnCompleteListener<Void?>, OnFailureListener {

    override fun onComplete(it: Task<Void?>) {
        callback.cancel(null)
        if (enableLog && it.isSuccessful) {
            RemoteConfigHelper.logFetchDuration(startTime, "Status" to "Success")
        }
        com.bumptech.glide.f.q("fetchAndActivate :" + it.isSuccessful)
        doneFlag.element = true
    }

    override fun onFailure(it: Exception) {
        callback.cancel(null)
        if (enableLog) {
            RemoteConfigHelper.logFetchDuration(startTime, "Status" to "Fail")
        }
        com.bumptech.glide.f.q("fetchAndActivate fail :" + it.message)
        doneFlag.element = true
    }
}
