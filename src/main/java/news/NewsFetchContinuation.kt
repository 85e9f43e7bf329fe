/*
 * Keeps a suspended news fetch's locals between resumptions, such as its item list, iterator,
 * current news and label. invokeSuspend records the resumed value and re-enters NewsRepository
 * with itself.
 */
package news

import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.network.news.entity.NewsInfoEntity

// Suspension state of NewsRepository.fetchHealthPushNews.
class NewsFetchContinuation(
    val owner: NewsRepository,
    completion: ci.c?
) : ci.c(completion) {
    var result: Any? = null
    var flags: Int = 0
    var category: PushBean? = null
    var items: ArrayList<*>? = null
    var firstIndex: kotlin.jvm.internal.d0_2<*>? = null
    var keyword: String? = null
    var secondIndex: kotlin.jvm.internal.d0_2<*>? = null
    var iterator: Iterator<*>? = null
    var news: NewsEntity? = null
    var label: Int = 0
    var newsInfo: NewsInfoEntity? = null

    override fun invokeSuspend(outcome: Any?): Any? {
        result = outcome
        // Sets the top bit of flags, then calls the fetch again with null, 0 and this object.
        flags = flags or Int.MIN_VALUE
        return owner.fetchHealthPushNews(null, 0, this)
    }
}
