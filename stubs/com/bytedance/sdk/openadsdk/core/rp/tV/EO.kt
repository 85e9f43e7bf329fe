// Stand-in for Pangle's internal video player controller: the position/duration/playing state the
// app's playback poll reads, and the state the poll keeps on it (reached through player.PlayerStateBridge).
package com.bytedance.sdk.openadsdk.core.rp.tV

import android.os.Handler

open class EO {
    @JvmField var player: Any? = null
    @JvmField var handler: Handler? = null
    @JvmField var lastPosition: Long = Long.MIN_VALUE
    @JvmField var stallTime: Long = 0L
    @JvmField var buffering: Boolean = false
    @JvmField var totalBufferingTime: Long = 0L
    @JvmField var checkInterval: Long = 200L

    /** Current position in ms. */
    open fun cl(): Long = 0L

    /** Whether it is playing. */
    open fun vCE(): Boolean = false

    /** Duration in ms. */
    open fun zPa(): Long = 0L

    /** Whether playback has completed. */
    open fun MY(): Boolean = true

    open fun onInfo(what: Int, extra: Int) {}

    open fun onProgress(position: Long, duration: Long) {}

    open fun onBufferingEnd() {}
}
