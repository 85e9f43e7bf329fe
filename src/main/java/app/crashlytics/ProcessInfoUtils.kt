/*
 * Builds Crashlytics process-detail records, either from values passed in or from the running
 * processes that share the app's UID. buildProcessDetails always marks its record as not the
 * default process. getSameUidProcesses marks a record as default when its name equals the
 * application's process name.
 */
package app.crashlytics

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import collections.CollectionUtils
import collections.ListUtils2
import collections.SleepDaoTask
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails

object ProcessInfoUtils {

    fun buildProcessDetails(
        pid: Int,
        importance: Int,
        importanceFlags: Int,
        processName: String
    ): ProcessDetails {
        // with bit 4 set the given importance is replaced by 0
        val mappedImportance = if ((importanceFlags and 4) != 0) {
            0
        } else {
            importance
        }

        return ProcessDetails.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(mappedImportance)
            .setDefaultProcess(false)
            .build()
    }

    fun getSameUidProcesses(context: Context): ArrayList<ProcessDetails> {
        val targetUid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName

        // If the service is missing or not an ActivityManager, or it reports no process list,
        // SleepDaoTask.INSTANCE is used in place of the list instead of failing.
        val activityManager = context.getSystemService("activity") as? ActivityManager
        val runningProcesses = activityManager?.runningAppProcesses ?: SleepDaoTask.INSTANCE
        val filteredProcesses = ListUtils2.toArrayList(runningProcesses)

        // Only entries whose uid equals the app's uid are kept, in the order the activity manager
        // reported them.
        val sameUidList = ArrayList<RunningAppProcessInfo>()
        for (processInfo in filteredProcesses) {
            if (processInfo.uid == targetUid) {
                sameUidList.add(processInfo)
            }
        }

        val result = ArrayList<ProcessDetails>(CollectionUtils.sizeOrDefault(sameUidList, 10))
        for (processInfo in sameUidList) {
            val details = ProcessDetails.builder()
                .setProcessName(processInfo.processName)
                .setPid(processInfo.pid)
                .setImportance(processInfo.importance)
                .setDefaultProcess(processInfo.processName == defaultProcessName)
                .build()
            result.add(details)
        }
        return result
    }
}
