/*
 * Each instance handles one event of the history screen, chosen by kind. Its (Any?) -> Unit shape
 * lets it serve as an observer or as a click callback. Kind 0 renders a list, and kinds 1 and 2
 * act on a single conversation.
 */
package app.torvimex

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.TorviMexConversationEntity
import com.bp.healthtracker.ui.activity.torvimex.TorviMexChatActivity
import com.bp.healthtracker.ui.activity.torvimex.TorviMexHistoryActivity
import com.bp.healthtracker.ui.adapter.TorviMexConversationAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Observers of the history screen: kind 0 shows the loaded conversations (or the empty view),
 * kind 1 deletes the conversation whose delete button was tapped and reloads, kind 2 opens the
 * tapped conversation in the chat screen.
 */
class TorviMexHistoryAction(
    private val activity: TorviMexHistoryActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<TorviMexConversationEntity>? ?: emptyList()
                val binding = activity.binding
                (binding.recyclerView.adapter as TorviMexConversationAdapter).setList(list)
                // The empty view is set on each call, so it follows every reload.
                binding.layoutEmpty.root.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
            1 -> {
                val conversation = value as TorviMexConversationEntity
                // The lifecycle scope ties the delete and the reload to the activity, and the IO
                // dispatcher keeps the database work off the main thread.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    SQLDatabase.getInstance().torviMexConversationDao().delete(conversation)
                    // The reload runs after the delete in the same coroutine, so it starts only
                    // once the row is gone.
                    activity.viewModel.loadHistory(activity.lifecycleScope)
                }
            }
            else -> {
                val conversation = value as TorviMexConversationEntity
                // Only the conversation id goes into the intent; no question extra is set here.
                activity.startActivity(
                    Intent(activity, TorviMexChatActivity::class.java)
                        .putExtra(TorviMexHomeActionHandler.KEY_CONVERSATION_ID, conversation.id)
                )
            }
        }
    }
}
