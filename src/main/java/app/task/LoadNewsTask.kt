package app.task

import com.bp.healthtracker.ui.viewmodel.NewsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import news.NewsRepository
import news.NewsType

/**
 * Loads the [type] news shown under a news detail; InfoDetailMapper turns them into detail rows
 * and posts them to the model's refreshLiveData. isForce is passed on as the mapper's flag.
 */
class LoadNewsTask(
    private val model: NewsViewModel,
    private val completion: Continuation<Unit>?,
    private val type: NewsType,
    private val isForce: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        NewsRepository.fetchAllNews(type, InfoDetailMapper(model, isForce))
    }
}
