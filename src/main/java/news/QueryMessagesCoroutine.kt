/*
 * Loads all messages for the owner's current conversation and returns the DAO result. It queries
 * with id -1 when no conversation is open.
 */
package news

import com.bp.healthtracker.db.SQLDatabase

class QueryMessagesCoroutine(
    private val owner: TorviMexChatManager
) {
    suspend operator fun invoke(): Any {
        val database = SQLDatabase.getInstance()
        val dao = database.torviMexMessageDao()
        val conversationId = owner.currentConversation?.id ?: -1
        return dao.queryAllMessage(conversationId)
    }
}
