/*
 * Logs the ask event with the session id, then saves the text as a message on IO and posts it. It
 * next checks the message on IO and posts the checked version. Depending on the status, it either
 * stops after logging or hands the message to the store for sending.
 */
package app.task

import app.ads.tracking.Agent
import app.dispatch.ActionHandler
import com.bp.healthtracker.ui.viewmodel.TorviMexChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun torviMexSend(viewModel: TorviMexChatViewModel, text: String) {
    val store = viewModel.chatStore

    Agent.logEvent("Sum_AIConsulting_Ask", "time" to store.getSessionId())

    val message = withContext(Dispatchers.IO) {
        store.saveMessage(text)
    }

    // Posting before the check lets the UI show the saved message while the check is still
    // running.
    viewModel.uiState.messageUpdate.postValue(message)

    val messageWithStatus = withContext(Dispatchers.IO) {
        store.checkMessage(message)
    }

    viewModel.uiState.messageUpdate.postValue(messageWithStatus)

    // Statuses 3 and 2 return after logging, and the message is never passed to sendMessage.
    if (messageWithStatus.status == 3) {
        Agent.logSimpleEvent("AI_Chat_RewardedAd_Show")
        return
    }

    if (messageWithStatus.status == 2) {
        Agent.logSimpleEvent("AI_Chat_NoNetwork_Show")
        return
    }

    store.sendMessage(
        text,
        messageWithStatus,
        ActionHandler(viewModel, 14),
        ConfirmClickListener(viewModel, 1)
    )
}
