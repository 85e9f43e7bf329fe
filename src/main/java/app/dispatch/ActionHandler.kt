package app.dispatch

import app.notification.NotificationHelper2
import app.push2.BasePushControl
import com.bp.healthtracker.notification.item.EveningNewsPushActivity

/**
 * A follow-up action run once a step is over; [kind] picks it and [owner] is what it acts on:
 * 17 and 18 when a push handler's repeated notifications are all posted (it starts the
 * muted-supplement wait), 19 when the evening news lock screen is unlocked (it opens the
 * notification settings), 14 when the AI chat's question was answered (the chat model shows the
 * reply). Other kinds (0: the score guide's data holder) do nothing.
 */
class ActionHandler(val owner: Any?, val kind: Int) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            17, 18 -> (owner as BasePushControl).setWaitSuppleMute(true)
            19 -> NotificationHelper2.openNotificationSettings(owner as EveningNewsPushActivity)
            14 -> (owner as com.bp.healthtracker.ui.viewmodel.TorviMexChatViewModel).showReply()
        }
    }
}
