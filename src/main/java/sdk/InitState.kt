package sdk

import java.util.concurrent.atomic.AtomicBoolean

/** Start-up state of the ad reporting SDK: an init is running, and an init has finished. */
object InitState {
    @JvmField
    val initializing = AtomicBoolean(false)

    @JvmField
    val initialized = AtomicBoolean(false)
}
