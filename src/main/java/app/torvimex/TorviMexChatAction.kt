/*
 * Returns, by index, either a new chat adapter topped with a spacer header (index 0) or Unit after
 * starting conversation deletion (any other index).
 */
package app.torvimex

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.task.deleteConversationTask
import app.util.DimensionUtils
import com.bp.healthtracker.ui.activity.torvimex.TorviMexChatActivity
import com.bp.healthtracker.ui.adapter.TorviMexChatAdapter
import com.bp.healthtracker.ui.viewmodel.TorviMexChatViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.launch

class TorviMexChatAction(val activity: TorviMexChatActivity, val index: Int) :
    Function0<Any?> {

    override fun invoke(): Any? {
        // Only exactly 0 builds the adapter.
        if (index == 0) {
            return TorviMexChatAdapter().apply {
                // 1px wide, 10dp high spacer view
                val view = View(activity).apply {
                    layoutParams = ViewGroup.LayoutParams(1, DimensionUtils.dp2px(activity, 10))
                }
                addHeaderView(view)
            }
        } else {
            val readModel = activity.getReadModel() as TorviMexChatViewModel
            // This is launched in the activity's lifecycle scope, so invoke returns before
            // deletion finishes, and leaving the activity cancels it.
            activity.lifecycleScope.launch { deleteConversationTask(readModel) }
        }
        return Unit
    }

}
