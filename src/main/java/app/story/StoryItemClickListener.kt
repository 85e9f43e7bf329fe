package app.story

import android.view.View
import app.ads.tracking.Agent
import com.chad.library.adapter.base.listener.OnItemClickListener as AdapterItemClickListener
import com.bp.healthtracker.ui.story.StoryDetailsActivity
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Item click listener that plays chapters from the given RvAdapter at the clicked position. For
 * any mode other than 0 it first logs a Firebase analytics event.
 */
class StoryItemClickListener(
    private val activity: StoryDetailsActivity,
    private val rvAdapter: StoryDetailsActivity.RvAdapter,
    private val mode: Int,
) : AdapterItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        when (mode) {
            // Uses the stored rvAdapter, not the adapter passed to the callback.
            0 -> activity.playChapters(rvAdapter, position)
            else -> {
                Agent.logFirebaseEvent("Story_Home_Book_Music_Click")
                activity.playChapters(rvAdapter, position)
            }
        }
    }
}
