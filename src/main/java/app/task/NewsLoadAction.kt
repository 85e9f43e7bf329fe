package app.task

import com.bp.healthtracker.ui.viewmodel.NewsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import news.NewsRepository
import news.NewsType

/**
 * Loads a page of [type] news for the news list; NewsLoadCallback maps the entities to rows (with
 * ads) and posts them to the model. isForce marks a refresh.
 */
class NewsLoadAction(
    private val model: NewsViewModel,
    private val completion: Continuation<Unit>?,
    private val type: NewsType,
    private val isForce: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        NewsRepository.loadNews(type, null, NewsLoadCallback(model, type, isForce))
    }
}
