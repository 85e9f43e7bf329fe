package loader

import app.task.SciencePostListTask
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.ui.viewmodel.ScienceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reloads the science article list of [viewModel]: [isRefresh] marks a pull-to-refresh, [page]
 * the page (-1 for the first) and [adType] the ad row type mixed into the list.
 */
class ScienceListLoadBlock(
    private val isRefresh: Boolean,
    private val page: Int,
    private val adType: DataType,
    private val viewModel: ScienceViewModel,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SciencePostListTask(isRefresh, page, adType, viewModel).run()
    }
}
