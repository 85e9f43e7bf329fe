/*
 * Refreshes the science article list through ScienceRepository. It passes a
 * ScienceListRefreshCallback that carries a state built from the view model, together with the
 * type, the data type and a SciencePostList_ tag.
 */
package app.task

import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.ui.viewmodel.ScienceViewModel
import news.ScienceListRefreshCallback
import news.ScienceRepository

class SciencePostListTask(private val flag: Boolean, private val type: Int, private val dataType: DataType, private val viewModel: ScienceViewModel) {
    suspend fun run() {
        val state = androidx.room.c(viewModel, 20)
        // flag is passed through as the first argument, and the second argument is always true.
        ScienceRepository.refreshArticles(flag, true,
                ScienceListRefreshCallback(state, type, dataType, false, "SciencePostList_"))
    }
}
