package app.flags

import java.util.concurrent.atomic.AtomicBoolean

/** Set once the ad SDK has started. */
object FlagHolder {
    @JvmField
    val initialized = AtomicBoolean(false)
}
