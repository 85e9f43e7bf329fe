package settings

import android.content.Context

/** The SDK's settings: the context it was started with and its mode; lock on it to change mode. */
class SettingsStore {
    @JvmField
    var context: Context? = null

    @JvmField
    var mode: Int = 0

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
