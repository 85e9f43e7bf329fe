package app.notification

import analytics2.TimeUtils
import com.bp.healthtracker.notification.model.Ploy
import com.bp.healthtracker.notification.model.PushSource
import com.frame.mvvm.base.Ktx
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Walks the ploy queues in order (normal, morning, afternoon, evening, supplement)
 * and stops at the first ploy whose notification reports it as sent. Every time-slot
 * queue that is reached is handed to an [AdManager] together with the ploys handled
 * in it. [PushControl.sentFlag] is cleared when the dispatch ends, also on failure.
 */
class PushSlotDispatcher(
    private val callback: ((Boolean) -> Unit)?,
    private val pushSource: PushSource
) {

    /**
     * The callback is skipped if an exception escapes, but the finally block still clears
     * sentFlag.
     */
    suspend fun dispatch() {
        var isSent = false

        try {
            val normalPloysList = PushControl.instance.getPloyQueue(ChatRecoveryTask.Normal)
            val morningPloysList = PushControl.instance.getPloyQueue(ChatRecoveryTask.Morning)
            val afternoonPloysList = PushControl.instance.getPloyQueue(ChatRecoveryTask.AfterNoon)
            val eveningPloysList = PushControl.instance.getPloyQueue(ChatRecoveryTask.Evening)
            val supplementPloysList = PushControl.instance.getPloyQueue(ChatRecoveryTask.Supplement)

            if (normalPloysList != null && isSent.not()) {
                for (ploy in normalPloysList) {
                    if (PushControl.instance.isInPushTime(ploy!!)) {
                        // Ploys with no notification registered for their notifyId are passed over
                        // without being sent or recorded.
                        val notification = PushControl.instance.getPushHandler(ploy.pushType)
                        val dispatched = notification?.dispatch(
                            pushSource,
                            PushControl.lastPushTime,
                            ploy
                        )
                        if (dispatched?.first == true) {
                            // Later dispatches pass this stamp as lastPushTime, so it must be
                            // updated before returning.
                            PushControl.setLastPushTime(TimeUtils.now())
                            isSent = true
                            break
                        }
                    }
                }
            }

            // Once a ploy has been sent, the remaining queues are left untouched.
            // Only the morning queue skips null entries; the others require non-null ploys.
            suspend fun sendNotify(timePoint: Int, paList: MutableList<Ploy>?, skipNullPloys: Boolean) {
                if (isSent) return
                // AdManager is built before the loop but invoked only after it, by which point
                // updatedPloys holds this slot's handled ploys.
                val updatedPloys = CopyOnWriteArrayList<Ploy>()
                val updatePaList = AdManager(updatedPloys, paList, timePoint)
                if (paList != null) {
                    for (ploy in paList) {
                        if (ploy != null || !skipNullPloys) {
                            if (PushControl.instance.isInPushTime(ploy!!)) {
                                val notification = PushControl.instance.getPushHandler(ploy.pushType)
                                val dispatched = notification?.dispatch(
                                    pushSource,
                                    PushControl.lastPushTime,
                                    ploy
                                )
                                // The first flag means sent and stops every later slot. The second
                                // flag means handled without sending; that ploy is recorded and
                                // the loop continues.
                                if (dispatched?.first == true) {
                                    PushControl.setLastPushTime(TimeUtils.now())
                                    isSent = true
                                    updatedPloys.add(ploy)
                                    break
                                } else if (dispatched?.second == true) {
                                    updatedPloys.add(ploy)
                                }
                            }
                        }
                    }
                }
                // Runs for every reached slot, even when paList is null or nothing was added.
                updatePaList.invoke()
            }

            // timePoint 0..3 follows the queue order morning, afternoon, evening, supplement.
            sendNotify(0, morningPloysList, true)
            sendNotify(1, afternoonPloysList, false)
            sendNotify(2, eveningPloysList, false)
            sendNotify(3, supplementPloysList, false)

            // The update check runs only when no queue produced a sent notification.
            if (isSent.not()) {
                PushControl.instance.checkAndNotifyUpdate(Ktx.appContext, false, false)
            }
            callback?.invoke(isSent)
        } finally {
            PushControl.sentFlag = false
        }
    }
}
