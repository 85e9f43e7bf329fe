// Stand-in for Firebase Remote Config's instance (FirebaseRemoteConfig with its value getter and
// its activated and default config caches). No Firebase project backs this build, so nothing
// fetches values: a holder starts with empty caches, takes the app's defaults, and a fetch
// activates nothing new, so RemoteConfigHelper reads its built-in defaults.
package app.configstore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class ConfigHolder(val valueGetter: ValueGetter = ValueGetter()) {

    /** The values read when no activated value is there. */
    fun setDefaults(defaults: Map<String, Any>) {
        valueGetter.defaultsCache.put(Container(JSONObject(defaults)))
    }

    /** Fetches and activates the project's config: there is no project, so it ends at once. */
    fun fetchAndActivate(): Task<Void?> = Tasks.forResult(null)

    /** A config snapshot: parameter values by key. */
    class Container(val json: JSONObject = JSONObject())

    /** One cache of configs; null until something was stored. */
    class Cache(private var container: Container? = null) {
        fun getContainer(): Container? = container

        fun put(container: Container?) {
            this.container = container
        }
    }

    /** Reads parameters from the activated config first and from the defaults second. */
    class ValueGetter(
        val activatedCache: Cache = Cache(),
        val defaultsCache: Cache = Cache()
    ) {
        /** Told whenever an activated value is read (the real SDK logs it for personalization). */
        fun onActivatedValueRead(key: String, container: Container?) {}
    }
}
