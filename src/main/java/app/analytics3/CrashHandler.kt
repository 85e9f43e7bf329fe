package app.analytics3

import android.os.Build
import android.os.DeadSystemException
import android.os.Looper
import com.tencent.mmkv.MMKV

class CrashHandler : Thread.UncaughtExceptionHandler {
    private lateinit var mDefaultHandler: Thread.UncaughtExceptionHandler

    init {
        // The handler in place when this one is created gets every crash this one does not
        // swallow.
        Thread.getDefaultUncaughtExceptionHandler()?.let { mDefaultHandler = it }
    }

    override fun uncaughtException(t: Thread, e: Throwable?) {

        // DeadSystemException exists only from API 24, hence the SDK guard.
        val crashed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && e is DeadSystemException) {
            true
        } else {
            val message = e?.message
            message != null && message.contains("DeadSystemException", false)
        } || (e?.message != null && e.message!!.contains("InputMethodManager", false)) ||
            (e?.message != null && e.message!!.contains("Unable to create service", false))

        // Matching errors are logged and flagged in MMKV; off the main thread they are swallowed
        // instead of reaching the default handler.
        if (crashed) {
            com.bumptech.glide.f.q("handleException ${e?.message}")
            // A failing MMKV write must not throw from inside the handler.
            try {
                val kv: MMKV = MMKV.defaultMMKV()
                kv.encode("server_error_key", true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (t === Looper.getMainLooper().thread) {
                mDefaultHandler.uncaughtException(t, e)
            }
        } else {
            mDefaultHandler.uncaughtException(t, e)
        }
    }

    companion object {
        var instance: CrashHandler? = null
    }
}
