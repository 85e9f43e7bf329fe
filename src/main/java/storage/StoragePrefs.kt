package storage

import android.content.Context
import android.content.SharedPreferences
import com.frame.mvvm.base.Ktx

/**
 * The app's own key-value store for device and tracking values (device id, user id, channel, the
 * AppsFlyer sign-up day ...), kept in its own SharedPreferences file.
 */
object StoragePrefs {

    private val prefs: SharedPreferences by lazy {
        Ktx.app.getSharedPreferences("storage", Context.MODE_PRIVATE)
    }

    /** Set once AdIdManager.init has set up MMKV; cleared again when that fails. */
    @JvmField
    var initialized = false

    @JvmStatic
    fun getInstance(): StoragePrefs = this

    @JvmStatic
    fun instance(): StoragePrefs = this

    @JvmStatic
    fun getString(key: String?): String? = prefs.getString(key, "")

    @JvmStatic
    fun read(key: String?): String? = getString(key)

    fun put(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun getInt(defaultValue: Int, key: String): Int = prefs.getInt(key, defaultValue)

    fun putInt(value: Int, key: String) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
