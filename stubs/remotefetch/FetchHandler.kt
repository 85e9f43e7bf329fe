// Stand-in for Firebase Remote Config's ConfigFetchHandler: there is no config server here, so a
// fetch fails.
package remotefetch

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FetchHandler(@JvmField val metadataClient: MetadataClient) {
    fun fetch(task: Task<*>, minimumFetchIntervalInSeconds: Long, customHeaders: HashMap<String, Any?>): Task<Any?> =
        Tasks.forException(IllegalStateException("remote config is not available"))
}
