package news

import app.api.ApiClient
import app.common.toast.NetworkChecker
import app.network.apiRequest
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.DirectType
import com.bp.healthtracker.db.entity.MessageContent
import com.bp.healthtracker.db.entity.MessageStatus
import com.bp.healthtracker.db.entity.TorviMexConversationEntity
import com.bp.healthtracker.db.entity.TorviMexMessageEntity
import com.bp.healthtracker.network.news.entity.TorviMexAnswerResp
import com.frame.mvvm.network.entity.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The chat screen's store: the conversation being shown (null until the first question of a new
 * chat is saved), its messages in the database, and the questions sent to the AI doctor through
 * the app's API (askTorviMex). The server's context of each answer is kept on the conversation, so
 * the next question continues it.
 */
class TorviMexChatManager {

    var currentConversation: TorviMexConversationEntity? = null

    /** When this chat screen was opened; reported with each question asked. */
    private val sessionId = System.currentTimeMillis()

    fun getSessionId(): Long = sessionId

    /** The reply row of the question last sent; [sendMessage] fills it in. */
    var replyMessage: TorviMexMessageEntity? = null
        private set

    /** Makes the conversation with [conversationId] current; -1 (or an unknown id) starts a new chat. */
    suspend fun fetchPeriod(conversationId: Int) {
        currentConversation = if (conversationId == -1) {
            null
        } else {
            withContext(Dispatchers.IO) {
                SQLDatabase.getInstance().torviMexConversationDao().queryConversation(conversationId)
            }
        }
    }

    /**
     * Stores the user's question in the current conversation, creating the conversation first when
     * there is none, and returns the stored message.
     */
    suspend fun saveMessage(text: String): TorviMexMessageEntity {
        val database = SQLDatabase.getInstance()
        val now = System.currentTimeMillis()
        val conversation = currentConversation ?: TorviMexConversationEntity(updateTime = now).let {
            val id = database.torviMexConversationDao().insertOrUpdate(it).first().toInt()
            it.copy(id = id)
        }
        val message = TorviMexMessageEntity(
            conversationId = conversation.id,
            direct = DirectType.SENDER,
            content = MessageContent.TextMessage(text),
            status = MessageStatus.NORMAL,
            createTime = now
        )
        message.id = database.torviMexMessageDao().insertOrUpdate(message).first().toInt()
        updateConversation(conversation, message)
        return message
    }

    /**
     * Stores the AI doctor's reply row to [question]: waiting for the answer (RECEIVING), or
     * NET_ERROR when there is no network, in which case nothing is sent.
     */
    suspend fun checkMessage(question: TorviMexMessageEntity): TorviMexMessageEntity {
        val questionText = (question.content as? MessageContent.TextMessage)?.content ?: ""
        val reply = TorviMexMessageEntity(
            conversationId = question.conversationId,
            direct = DirectType.RECEIVER,
            content = MessageContent.AiTextMessage(
                content = null,
                replayContent = questionText,
                replayId = question.id
            ),
            status = if (NetworkChecker.isNetworkAvailable()) MessageStatus.RECEIVING else MessageStatus.NET_ERROR,
            createTime = System.currentTimeMillis()
        )
        reply.id = SQLDatabase.getInstance().torviMexMessageDao().insertOrUpdate(reply).first().toInt()
        return reply
    }

    /**
     * Asks the AI doctor [question] and stores the answer in [reply]. The answer is then revealed
     * (contentShowAll false until [markRead]). [onAnswer] runs once the answer is stored, [onFail]
     * once the reply is marked NET_ERROR because the request failed; [replyMessage] holds the reply.
     */
    suspend fun sendMessage(
        question: String,
        reply: TorviMexMessageEntity,
        onAnswer: () -> Unit,
        onFail: () -> Unit
    ) {
        replyMessage = reply
        @Suppress("UNCHECKED_CAST")
        val result = withContext(Dispatchers.IO) {
            apiRequest(ApiClient.instance) {
                AskDoctorCoroutine(question, this@TorviMexChatManager)() as BaseResponse<TorviMexAnswerResp>
            }
        }
        val answer = result.value
        val content = reply.content as? MessageContent.AiTextMessage
        if (result.error != null || answer == null || content == null) {
            reply.status = MessageStatus.NET_ERROR
            withContext(Dispatchers.IO) {
                SQLDatabase.getInstance().torviMexMessageDao().insertOrUpdate(reply)
            }
            onFail()
            return
        }
        content.content = answer.answer
        content.contentShowAll = false
        reply.status = MessageStatus.NORMAL
        withContext(Dispatchers.IO) {
            SQLDatabase.getInstance().torviMexMessageDao().insertOrUpdate(reply)
            currentConversation?.let {
                it.context = answer.context
                updateConversation(it, reply)
            }
        }
        onAnswer()
    }

    /** Marks the answer [messageId] as fully shown. */
    suspend fun markRead(messageId: Int) {
        val database = SQLDatabase.getInstance()
        val message = database.torviMexMessageDao().queryMessage(messageId) ?: return
        val content = message.content as? MessageContent.AiTextMessage ?: return
        content.contentShowAll = true
        database.torviMexMessageDao().insertOrUpdate(message)
        val conversation = currentConversation ?: return
        if (conversation.lastMessage?.id == messageId) {
            conversation.lastMessage = message
            database.torviMexConversationDao().update(conversation)
        }
    }

    private suspend fun updateConversation(
        conversation: TorviMexConversationEntity,
        message: TorviMexMessageEntity
    ) {
        conversation.lastMessage = message
        conversation.updateTime = message.createTime
        SQLDatabase.getInstance().torviMexConversationDao().update(conversation)
        currentConversation = conversation
    }
}
