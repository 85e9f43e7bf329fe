package app.task

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.ui.viewmodel.ReadNewsViewModel
import kotlinx.coroutines.CoroutineScope

/** Marks every read news unread, then reloads the (now empty) read-news list of [viewModel]. */
class ResetReadNewsState(private val viewModel: ReadNewsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SQLDatabase.getInstance().newsDao().resetReadState()
        LoadReadNewsList(viewModel).execute()
    }
}
