/*
 * Logs how many news items arrived, stores them as news-source rows for the given source, and
 * hands the matching news rows to callback.fetchItems. With no queryKey, the source's rows are
 * cleared and replaced, and every fetched id is reported with the caller's limit. Otherwise each
 * item is inserted one by one. Only ids that had no row for this source beforehand are reported,
 * and their count replaces the limit.
 */
package news

import app.log.AdPreferenceCodec
import android.text.TextUtils
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.db.entity.NewsSourceEntity
import com.bp.healthtracker.model.NewsShowSource

/**
 * 将请求到的新闻写入数据库，再把查询结果交给回调
 */
suspend fun requestMain(
    newsList: ArrayList<NewsEntity>,
    queryKey: String?,
    source: NewsShowSource,
    callback: NewsRequestCallback,
    title: String,
    limit: Int
) {
    AdPreferenceCodec.logDebug("requestMain 请求到条数：${newsList.size}", "NewsRepository")
    // TextUtils.isEmpty is true for both null and an empty string, so either takes the
    // full-replace path.
    if (TextUtils.isEmpty(queryKey)) {
        // 无查询条件，清空该来源后全部写入
        SQLDatabase.getInstance().newsSourceDao().clearList(source.id)
        val resultList = ArrayList<NewsSourceEntity>()
        val resultListIds = ArrayList<Long>()
        newsList.forEach { m ->
            resultList.add(m.convert(source))
            resultListIds.add(m.newsId)
        }
        // The spread passes every converted row in one call, after the clear, so the source ends
        // up holding exactly this batch.
        SQLDatabase.getInstance().newsSourceDao().insertOrUpdate(*resultList.toTypedArray())
        val resultListEnd = SQLDatabase.getInstance().newsDao().queryForIds(resultListIds)
        // The caller's limit is passed through unchanged on this path.
        callback.fetchItems(ArrayList(resultListEnd), title, limit)
        return // 提早结束
    }

    val unInsertedIds = ArrayList<Long>()
    newsList.forEach { m ->
        val entity = m.convert(source)
        // 库里还没有该来源的这条记录时，记为新插入
        if (SQLDatabase.getInstance().newsSourceDao().query(m.newsId, source.id) == null) {
            unInsertedIds.add(m.newsId)
        }
        SQLDatabase.getInstance().newsSourceDao().insert(entity)
    }
    // Only ids that were new for this source are looked up, so if every fetched item was already
    // stored, the callback receives an empty list and a count of 0.
    val resultListEnd = SQLDatabase.getInstance().newsDao().queryForIds(unInsertedIds)
    val tmpList = ArrayList(resultListEnd)

    val itemCount = tmpList.size
    AdPreferenceCodec.logDebug("requestMain 去重后条数：$itemCount", "NewsRepository")
    // For example, 10 fetched items with 3 new ones give the callback those rows and 3, provided
    // newsDao returns all three.
    callback.fetchItems(tmpList, title, itemCount) // 只算真的插入了的
}
