/*
 * Suspends while the database singleton's conversation DAO runs its query-all call.
 */
package news

import com.bp.healthtracker.db.SQLDatabase

object ConversationLoader {

    suspend fun loadConversations() =
        SQLDatabase
            .getInstance()
            .torviMexConversationDao
            .queryAllConversation()


}
