/*
 * Deletes the messages for attemptId in the current conversation. With no conversation open, -1 is
 * passed as the conversation id.
 */
package news

import com.bp.healthtracker.db.SQLDatabase

class DeleteMessagesCoroutine(
    private val attemptId: Int,
    private val owner: TorviMexChatManager
) {
    suspend operator fun invoke() {
        SQLDatabase.getInstance()
            .torviMexMessageDao()
            .delete(attemptId, owner.currentConversation?.id ?: -1)
    }
}
