package app.task

import com.bp.healthtracker.ui.viewmodel.ReadNewsViewModel
import kotlinx.coroutines.CoroutineScope

/** Reloads the read-news list of [viewModel] from the database. */
class ResetReadNewsState(private val viewModel: ReadNewsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadReadNewsList(viewModel).execute()
    }
}
