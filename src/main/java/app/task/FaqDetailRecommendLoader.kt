/*
 * Fetches recommended articles for a FAQ or sleep article detail page and appends them after a
 * divider row and an optional header ad. Articles already saved locally are skipped. A request
 * error or an empty response returns early and leaves the list unchanged.
 */
package app.task

import evtevex.AdUtil
import app.api.ApiClient
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.ui.viewmodel.FaqDetailViewModel
import http.safeRequest

suspend fun loadFaqDetailRecommend(type: Int, faqIds: ArrayList<InfoDetailBean<*>>, model: FaqDetailViewModel) {
    val result = ApiClient.instance.safeRequest(FetchSleepArticlePageCoroutine(type))
    if (result.error != null) {
        return
    }
    val resp = result.value ?: return
    val entities = SQLDatabase.instance.faqDao().queryAll()
    val alreadySavedIds = entities.map { it.faqId }
    // The divider is added after any successful fetch, even when every returned article is later
    // filtered out.
    faqIds.add(InfoDetailBean<Any>(DataType.Data_Line_14))
    val adId = if (type == 1) {
        "FaqPostDetail_Recommend"
    } else {
        "SleepArticlesDetail_Recommend"
    }
    if (AdUtil.shouldShowNative(adId)) {
        faqIds.add(InfoDetailBean<Any>(adId, DataType.AD4))
    }
    var index = 1
    val filtered = resp.list.filter { it.id !in alreadySavedIds }
    filtered.forEachIndexed { listIndex, bean ->
        faqIds.add(InfoDetailBean(bean, DataType.Data_Recommend))
        val listAdId = if (type == 1) {
            "FaqPostDetail_Recommend_List_"
        } else {
            "SleepArticlesDetail_Recommend_List_"
        }
        // a native ad after every third recommended article
        if (AdUtil.shouldShowNative(listAdId) && (listIndex + 1) % 3 == 0) {
            faqIds.add(InfoDetailBean<Any>(listAdId + index, DataType.AD16))
            index += 1
        }
    }
    model.detailList.value = faqIds
}
