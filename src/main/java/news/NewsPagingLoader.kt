package news

import com.bp.healthtracker.db.entity.NewsEntity
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Collects every page of one news type (NewsRepository.fetchAllNews): each page goes into
 * [items] and the next one is asked for with the page's token through [self]; when a page is
 * empty or has no next token, all items go to [callback] at once. An error ends the paging and
 * is passed on.
 */
class NewsPagingLoader(
    val items: ArrayList<NewsEntity>,
    val callback: NewsRequestCallback,
    val newsType: NewsType,
    val self: ObjectRef<NewsPagingLoader>,
) : NewsRequestCallback {
    override suspend fun fetchItems(list: ArrayList<NewsEntity>, token: String, newCount: Int): Any? {
        items.addAll(list.filter { news -> items.none { it.newsId == news.newsId } })
        if (list.isEmpty() || token.isEmpty()) {
            return callback.fetchItems(items, token, items.size)
        }
        NewsRepository.requestNewsList(newsType, token, self.element!!)
        return Unit
    }

    override suspend fun loadPage(code: Int): Any? = callback.loadPage(code)
}
