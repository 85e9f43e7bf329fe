/*
 * Builds a detached view holder for one adapter position: it asks the adapter for that position's
 * view type, creates a holder of that type under the given RecyclerView, and binds the item into
 * it, without scrolling the list.
 */
package app.chat.screenshot

import androidx.recyclerview.widget.RecyclerView
import com.bp.healthtracker.ui.adapter.TorviMexChatAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AdapterViewHolderCreator(
    private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val recyclerView: RecyclerView,
    private val position: Int
) {
    fun createAndBind(): RecyclerView.ViewHolder {
        val viewType = adapter.getItemViewType(position)
        val viewHolder = adapter.createViewHolder(recyclerView, viewType)
        
        when (adapter) {
            is TorviMexChatAdapter -> {
                // The flag is set before binding and is not reset here, so it stays on for later
                // binds.
                adapter.animationDisabled = true
                adapter.onBindViewHolder(viewHolder as BaseViewHolder, position)
            }
            else -> {
                adapter.onBindViewHolder(viewHolder, position)
            }
        }
        
        return viewHolder
    }
}
