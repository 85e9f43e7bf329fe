/*
 * Converts remote-config rollout assignments into metadata entries, and when they change what the
 * user metadata holds, hands a snapshot to the metadata's worker. Parameter values are cut to at
 * most 256 characters.
 */
package app.crashlytics

import android.util.Log
import collections.CollectionUtils
import com.facebook.internal.i0
import metadata.MainThread
import metadata.RolloutEntry
import metadata.UserMetadata
import remoteconfig.rollout.RolloutAssignment
import remoteconfig.rollout.RolloutsState

class RolloutsSyncer(val userMetadata: UserMetadata) {

    fun syncRollouts(rolloutsState: RolloutsState) {
        val assignments = rolloutsState.rolloutAssignments
        val syncEntries = ArrayList<RolloutEntry>(
            CollectionUtils.sizeOrDefault(assignments, 10)
        )
        for (item in assignments) {
            val assignment = item as RolloutAssignment
            val rolloutId = assignment.rolloutId
            val parameterKey = assignment.parameterKey
            val parameterValue = assignment.parameterValue
            val variantId = assignment.variantId
            val templateVersion = assignment.templateVersion
            val delegatingListener = MainThread.listener
            // For example, a 300-character value keeps characters 0 to 255, while a value of
            // exactly 256 characters is kept whole.
            val truncatedValue = if (parameterValue.length > 256) {
                parameterValue.substring(0, 256)
            } else {
                parameterValue
            }
            val syncEntry = RolloutEntry(rolloutId, parameterKey, truncatedValue, variantId, templateVersion)
            syncEntries.add(syncEntry)
        }
        // Update and snapshot run under the rollouts object's lock, so the submitted payload
        // matches the state just written. Work is submitted only when update reports a change.
        val lock = userMetadata.rollouts
        synchronized(lock) {
            val changed = userMetadata.rollouts.update(syncEntries)
            if (changed) {
                val payload = userMetadata.rollouts.snapshot()
                userMetadata.worker.submit(i0(4, userMetadata, payload))
            }
        }
        Log.isLoggable("FirebaseCrashlytics", 3)
    }
}
