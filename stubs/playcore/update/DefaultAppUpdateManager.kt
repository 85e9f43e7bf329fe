// Stand-in for Play Core's in-app update manager. No Play Store service can be bound here, so the
// update info request fails with PlayError(-9) (API not available) and no install state arrives;
// the app's update check then falls back to its own update dialog.
package playcore.update

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import playcore.errors.PlayError

class DefaultAppUpdateManager(val context: Context) : AppUpdateManager {
    val service = UpdateService()
    val listenerRegistry = ListenerRegistry()
    private val infoTask: Task<Any?> by lazy { Tasks.forException<Any?>(PlayError(-9)) }

    fun getAppUpdateInfo(): Task<Any?> = infoTask

    @Synchronized
    fun registerListener(listener: Any) {
        listenerRegistry.register(listener)
    }

    /** Install state listeners; nothing reports states without a Play Store. */
    class ListenerRegistry {
        private val listeners = HashSet<Any>()

        fun register(listener: Any) {
            listeners.add(listener)
        }

        fun unregister(listener: Any) {
            listeners.remove(listener)
        }
    }
}
