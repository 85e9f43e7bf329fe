package app.cache

import analytics2.TimeUtils
import app.push2.BasePushControl

/**
 * Push bookkeeping shared by the push handlers: each call stamps the ploy [id] of a handler as
 * pushed now, the time the handler's next send and its follow-up checks are measured from.
 */
object CacheUtils {

    fun recordPush(handler: BasePushControl, id: Int) {
        handler.recordPush(id, TimeUtils.now())
    }

    /** A ploy sent through a scheduled job is stamped the same way. */
    fun recordPloy(handler: BasePushControl, id: Int) {
        recordPush(handler, id)
    }

    fun onPushShown(handler: BasePushControl, id: Int) {
        recordPush(handler, id)
    }

    /** Called once a report push went out; the stamp replaces the last stored one. */
    fun removeLastData(handler: BasePushControl, id: Int) {
        recordPush(handler, id)
    }
}
