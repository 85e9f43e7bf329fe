package app.home.callbacks

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.codec.NewsEvent
import app.dispatch.TrackerType
import app.torvimex.TorviMexHomeActionHandler
import com.bp.healthtracker.db.entity.TorviMexConversationEntity
import com.bp.healthtracker.db.entity.TorviMexFaqEntity
import com.bp.healthtracker.ui.activity.torvimex.TorviMexChatActivity
import com.bp.healthtracker.ui.activity.torvimex.TorviMexHistoryActivity
import com.bp.healthtracker.ui.fragment.home.AiFragment

/**
 * Clicks and observers of the AI tab, by kind, as the AI doctor home screen handles them
 * (TorviMexHomeActionHandler): 0 "ask" and 1 the input bar open a new chat, 2 history, 3 back,
 * 4 the FAQ list loaded, 5 the conversation list loaded, 6 a FAQ question tapped (asked in a new
 * chat), 7 a conversation tapped (reopened), 8 the AI tab selected again (the lists reload).
 */
class AiFragmentHandler(
    private val fragment: AiFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0, 1 -> openChat()
            2 -> TorviMexHistoryActivity.open(fragment.mActivity)
            3 -> fragment.mActivity.onBackPressed()
            4 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.faqAdapter.setList(value as List<TorviMexFaqEntity>?)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.conversationAdapter.setList(value as List<TorviMexConversationEntity>?)
            }
            6 -> openChat(question = (value as TorviMexFaqEntity).content)
            7 -> openChat(conversationId = (value as TorviMexConversationEntity).id)
            else -> {
                if ((value as NewsEvent).trackerType == TrackerType.AI) {
                    fragment.viewModel.loadHomeData(fragment.lifecycleScope)
                }
            }
        }
    }

    private fun openChat(conversationId: Int = -1, question: String? = null) {
        fragment.startActivity(
            Intent(fragment.mActivity, TorviMexChatActivity::class.java)
                .putExtra(TorviMexHomeActionHandler.KEY_CONVERSATION_ID, conversationId)
                .putExtra(TorviMexHomeActionHandler.KEY_QUESTION, question)
        )
    }
}
