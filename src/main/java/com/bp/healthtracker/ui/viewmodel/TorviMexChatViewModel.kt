package com.bp.healthtracker.ui.viewmodel

import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.task.TorviMexChatToastLambda
import app.task.chatScreenshotSaveTask
import app.task.executeTorviMexLoad
import app.task.torviMexMarkRead
import app.task.torviMexSend
import com.bp.healthtracker.db.entity.TorviMexMessageEntity
import com.bp.healthtracker.ui.widget.torvimex.BottomRecyclerView
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import news.QueryMessagesCoroutine
import news.TorviMexChatManager

/**
 * Model of the AI doctor chat screen. chatStore holds the conversation and talks to the database
 * and the API; uiState carries what the screen shows: the loaded messages, each stored or changed
 * message, the answer marked as fully shown, and the loading state of a screenshot export.
 */
class TorviMexChatViewModel : BaseViewModel() {

    class UiState {
        @JvmField
        val messageList = MutableLiveData<List<TorviMexMessageEntity>>()

        @JvmField
        val messageUpdate = MutableLiveData<TorviMexMessageEntity>()

        @JvmField
        val readMessageId = MutableLiveData<Int>()

        @JvmField
        val isLoading = MutableLiveData<Boolean>()
    }

    val chatStore = TorviMexChatManager()

    val uiState = UiState()

    /** Text put back into the input field (a question picked to edit again). */
    val editContent = MutableLiveData<String>()

    /** Opens the conversation [conversationId] (-1 for a new chat) and loads its messages. */
    fun load(conversationId: Int) {
        viewModelScope.launch { executeTorviMexLoad(this@TorviMexChatViewModel, conversationId) }
    }

    /** Reads the current conversation's messages and posts them to uiState.messageList. */
    suspend fun loadMessages() {
        @Suppress("UNCHECKED_CAST")
        val messages = withContext(Dispatchers.IO) {
            QueryMessagesCoroutine(chatStore)() as List<TorviMexMessageEntity>
        }
        uiState.messageList.value = messages
    }

    fun send(text: String) {
        viewModelScope.launch { torviMexSend(this@TorviMexChatViewModel, text) }
    }

    /** Shows the reply of the question last sent, answered or failed. */
    fun showReply() {
        chatStore.replyMessage?.let { uiState.messageUpdate.postValue(it) }
    }

    fun markRead(messageId: Int) {
        viewModelScope.launch { torviMexMarkRead(this@TorviMexChatViewModel, messageId) }
    }

    /** Saves the chat as long screenshots drawn on [root]'s background; loading shows meanwhile. */
    fun saveScreenshot(rv: BottomRecyclerView, root: LinearLayout) {
        uiState.isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            chatScreenshotSaveTask(rv, root, this@TorviMexChatViewModel)
        }
    }

    /** End of a screenshot export: the toast shows when every page was saved. */
    fun getInternetDataToast(saved: Ref.BooleanRef) {
        getInternetDataToastLambda(saved.element)
    }

    /** With [showToast] the toast shows and then loading ends; without, loading ends at once. */
    fun getInternetDataToastLambda(showToast: Boolean) {
        if (showToast) {
            @Suppress("UNCHECKED_CAST")
            viewModelScope.launch(
                Dispatchers.Main,
                block = TorviMexChatToastLambda(this, null) as suspend CoroutineScope.() -> Unit
            )
        } else {
            uiState.isLoading.value = false
        }
    }

    companion object {
        /** [loadMessages] in the form its Java continuation (TorviMexChatContinuation) resumes. */
        @JvmStatic
        fun loadMessages(viewModel: TorviMexChatViewModel, continuation: Continuation<Unit>): Any? =
            suspend { viewModel.loadMessages() }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
