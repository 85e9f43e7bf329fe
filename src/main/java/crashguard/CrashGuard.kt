package crashguard

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps optional helper code (trackers, loggers, listeners) from crashing the app: a throwable
 * caught in a guarded body is handed here, the object (or class) it came from is marked as
 * crashing, and guarded bodies check that mark and do nothing for it from then on.
 */
object CrashGuard {

    private const val TAG = "CrashGuard"

    private val crashingObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun isObjectCrashing(o: Any?): Boolean {
        if (o == null) return false
        synchronized(crashingObjects) { return crashingObjects.contains(o) }
    }

    @JvmStatic
    fun isCrashing(o: Any?): Boolean = isObjectCrashing(o)

    @JvmStatic
    fun isDisabled(o: Any?): Boolean = isObjectCrashing(o)

    /** Marks [o] as crashing and logs [t]. */
    @JvmStatic
    fun handleThrowable(o: Any?, t: Throwable?) {
        if (o != null) {
            synchronized(crashingObjects) { crashingObjects.add(o) }
        }
        Log.w(TAG, "disabled after a failure: $o", t)
    }

    @JvmStatic
    fun handle(o: Any?, t: Throwable?) = handleThrowable(o, t)

    @JvmStatic
    fun handleException(o: Any?, t: Throwable?) = handleThrowable(o, t)
}
