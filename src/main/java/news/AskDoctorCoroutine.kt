/*
 * Sends a question to askTorviMex through the shared ApiClient.api, together with the owner's
 * current conversation context.
 */
package news

import app.api.ApiClient
import com.bp.healthtracker.network.news.entity.TorviMexQuestionReq

class AskDoctorCoroutine(
    private val question: String,
    private val owner: TorviMexChatManager
) {
    suspend operator fun invoke(): Any? {
        val apiService = ApiClient.api
        // This is null when the owner has no current conversation, so the request then carries no
        // context.
        val context = owner.currentConversation?.context
        val req = TorviMexQuestionReq(question, context)

        return apiService.askTorviMex(req)
    }
}
