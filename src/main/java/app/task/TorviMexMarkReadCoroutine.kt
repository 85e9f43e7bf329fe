/*
 * Marks the message read in the chat store on the IO dispatcher, then posts its id to
 * readMessageId once that finishes.
 */
package app.task

import com.bp.healthtracker.ui.viewmodel.TorviMexChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun torviMexMarkRead(viewModel: TorviMexChatViewModel, messageId: Int) {
    val store = viewModel.chatStore

    withContext(Dispatchers.IO) {
        store.markRead(messageId)
    }

    viewModel.uiState.readMessageId.postValue(messageId)
}
