/*
 * Deletes the current conversation and its messages on the IO dispatcher. It then broadcasts a
 * ConversationDeletedEvent on the application-scope event bus and shows a toast.
 */
package app.task

import app.codec.ConversationDeletedEvent
import app.common.toast.ToastUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.viewmodel.TorviMexChatViewModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.DeleteConversationCoroutine

suspend fun deleteConversationTask(viewModel: TorviMexChatViewModel) {
    //处理删除会话和消息
    withContext(Dispatchers.IO) {
        DeleteConversationCoroutine(viewModel.chatStore).invoke()
    }

    //发送会话删除事件
    val conversationId = viewModel.chatStore.currentConversation?.id
    if (conversationId != null) {
        val event = ConversationDeletedEvent(conversationId.toInt())
        val eventBusCore = ApplicationScopeViewModelProvider.getEventBusCore()
        eventBusCore.postEvent(event, ConversationDeletedEvent::class.java.name)
    }
    ToastUtils.show(R.string.blood_pressure_Delete3)
}
