package app.torvimex

import android.content.Intent
import com.bp.healthtracker.db.entity.TorviMexConversationEntity
import com.bp.healthtracker.db.entity.TorviMexFaqEntity
import com.bp.healthtracker.ui.activity.torvimex.TorviMexChatActivity
import com.bp.healthtracker.ui.activity.torvimex.TorviMexHistoryActivity
import com.bp.healthtracker.ui.activity.torvimex.TorviMexHomeActivity
import com.bp.healthtracker.ui.adapter.TorviMexConversationAdapter
import com.bp.healthtracker.ui.adapter.TorviMexFaqAdapter
import com.bp.healthtracker.ui.dialog.torvimex.TorviMexFaqDialog

/**
 * Clicks and observers of the AI doctor home screen, by kind: 0 a FAQ question tapped (asked in a
 * new chat), 1 a conversation tapped (reopened), 2 "consult" (new chat), 3 "more questions" (FAQ
 * sheet), 4 history, 5 back, 6 back to top, 7 the FAQ list loaded, 8 the conversation list loaded,
 * 9 a question picked in the FAQ sheet (asked in a new chat).
 */
class TorviMexHomeActionHandler(
    private val activity: TorviMexHomeActivity,
    private val kind: Int
) : (Any?) -> Unit {

    companion object {
        /** Intent extras of TorviMexChatActivity: the conversation to reopen and a question to ask. */
        const val KEY_CONVERSATION_ID = "key_conversation_id"
        const val KEY_QUESTION = "key_question"
    }

    override fun invoke(value: Any?) {
        val binding = activity.binding
        when (kind) {
            0 -> openChat(question = (value as TorviMexFaqEntity).content)
            1 -> openChat(conversationId = (value as TorviMexConversationEntity).id)
            2 -> openChat()
            3 -> TorviMexFaqDialog().also { it.faqFactory = TorviMexHomeActionHandler(activity, 9) }
                .show(activity.supportFragmentManager, "")
            4 -> TorviMexHistoryActivity.open(activity)
            5 -> activity.onBackPressed()
            6 -> binding.scrollView.smoothScrollTo(0, 0)
            9 -> openChat(question = value as String)
            7 -> {
                @Suppress("UNCHECKED_CAST")
                (binding.rvFaq.adapter as TorviMexFaqAdapter).setList(value as List<TorviMexFaqEntity>?)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (binding.rvConversation.adapter as TorviMexConversationAdapter).setList(value as List<TorviMexConversationEntity>?)
            }
        }
    }

    private fun openChat(conversationId: Int = -1, question: String? = null) {
        activity.startActivity(
            Intent(activity, TorviMexChatActivity::class.java)
                .putExtra(KEY_CONVERSATION_ID, conversationId)
                .putExtra(KEY_QUESTION, question)
        )
    }
}
