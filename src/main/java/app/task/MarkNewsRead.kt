package app.task

import analytics2.TimeUtils
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.NewsEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Marks [news] read now and stores it, so it moves into the read list and out of new lists.
 */
class MarkNewsRead(
    private val news: NewsEntity,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        news.isRead = 1
        news.readTime = TimeUtils.now()
        SQLDatabase.getInstance().newsDao().insertOrUpdate(news)
    }
}
