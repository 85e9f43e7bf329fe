package app.push2

import com.bp.healthtracker.notification.model.Ploy
import com.bp.healthtracker.notification.model.PushSource

/**
 * A push type's sender, asked by the push queues whether to send [ploy] now. The pair is (sent,
 * handled): the first stops the queue walk, the second only records the ploy as handled.
 */
interface PushHandler {
    suspend fun dispatch(source: PushSource, time: Long, ploy: Ploy): Pair<Boolean, Boolean>
}
