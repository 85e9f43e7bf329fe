// Stand-in for Firebase Remote Config's instance (FirebaseRemoteConfig with its value getter and
// its activated and default config caches). No Firebase project backs this build, so nothing
// fetches values: a holder starts with empty caches and RemoteConfigHelper falls back to its
// built-in defaults.
package app.configstore

import org.json.JSONObject

class ConfigHolder(val valueGetter: ValueGetter = ValueGetter()) {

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
