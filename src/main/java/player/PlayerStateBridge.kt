package player

import android.os.Handler
import com.bytedance.sdk.openadsdk.core.rp.tV.EO

/**
 * Reads and writes the poll state that the Pangle video controller keeps (position of the last
 * tick, stall time, buffering flag and total, check interval) and passes its notices on.
 */
object PlayerStateBridge {
    @JvmStatic fun getPlayer(eo: EO): Any? = eo.player
    @JvmStatic fun getHandler(eo: EO): Handler? = eo.handler
    @JvmStatic fun getLastPosition(eo: EO): Long = eo.lastPosition
    @JvmStatic fun setLastPosition(eo: EO, value: Long) { eo.lastPosition = value }
    @JvmStatic fun getStallTime(eo: EO): Long = eo.stallTime
    @JvmStatic fun setStallTime(eo: EO, value: Long) { eo.stallTime = value }
    @JvmStatic fun isBuffering(eo: EO): Boolean = eo.buffering
    @JvmStatic fun setBuffering(eo: EO, value: Boolean) { eo.buffering = value }
    @JvmStatic fun getTotalBufferingTime(eo: EO): Long = eo.totalBufferingTime
    @JvmStatic fun setTotalBufferingTime(eo: EO, value: Long) { eo.totalBufferingTime = value }
    @JvmStatic fun getCheckInterval(eo: EO): Long = eo.checkInterval
    @JvmStatic fun notifyInfo(eo: EO, what: Int, extra: Int) = eo.onInfo(what, extra)
    @JvmStatic fun notifyProgress(eo: EO, position: Long, duration: Long) = eo.onProgress(position, duration)
    @JvmStatic fun onBufferingEnd(eo: EO) = eo.onBufferingEnd()
}
