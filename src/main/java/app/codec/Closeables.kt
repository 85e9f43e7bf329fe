package app.codec

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Build
import app.util.DebugConfig
import com.frame.mvvm.base.Ktx
import java.util.Locale
import java.util.concurrent.Callable

/**
 * Small shared helpers the app reaches by one name: the tracking key-value store (the "storage"
 * preferences file that storage.StoragePrefs reads too), the reactive layer's error sink and
 * scheduler set-up, the device brand and ROM version, and a cheap bitmap blur.
 */
object Closeables {

    private val prefs: SharedPreferences by lazy {
        Ktx.app.getSharedPreferences("storage", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    /** An error no observer can take: printed, then handed to the thread's uncaught handler. */
    @JvmStatic
    fun onError(error: Throwable) {
        error.printStackTrace()
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, error)
    }

    @JvmStatic
    fun reportError(error: Throwable) = onError(error)

    /** Runs a scheduler supplier; its result must not be null. */
    @JvmStatic
    fun <T> resolve(supplier: Callable<T>): T =
        requireNotNull(supplier.call()) { "Scheduler Callable result can't be null" }

    /** The device brand in lower case ("" when the build does not say). */
    @JvmStatic
    fun brand(): String = (Build.BRAND ?: "").lowercase(Locale.ROOT)

    /** The major version of the OPPO ROM (ro.build.version.opporom, e.g. "V6.0" gives 6); -1 when unknown. */
    @JvmStatic
    fun romVersion(): Int = try {
        val prop = Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, "ro.build.version.opporom") as? String
        Regex("\\d+").find(prop ?: "")?.value?.toInt() ?: -1
    } catch (e: Throwable) {
        -1
    }

    /** A blurred copy of [bitmap] (radius 25, the largest the platform blur takes); null for none. */
    @JvmStatic
    fun blurBitmap(context: Context, bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        val copy = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        DebugConfig.blurBitmap(context, copy, 25)
        return copy
    }
}
