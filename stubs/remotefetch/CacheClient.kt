// Stand-in for Firebase Remote Config's ConfigCacheClient: the cached config container task.
package remotefetch

import com.google.android.gms.tasks.Task

class CacheClient {
    @JvmField
    var containerTask: Task<*>? = null
}
