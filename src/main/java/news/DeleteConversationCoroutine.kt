/*
 * Deletes the owner's current conversation through SQLDatabase's conversation DAO. With no
 * conversation open it returns null without touching the database, otherwise it returns Unit.
 */
package news

import com.bp.healthtracker.db.SQLDatabase

class DeleteConversationCoroutine(
    private val owner: TorviMexChatManager
) {
    suspend operator fun invoke(): Unit? {
        val conversation = owner.currentConversation ?: return null
        SQLDatabase.getInstance().torviMexConversationDao().delete(conversation)
        return Unit
    }
}
