/*
 * Fetches the sleep article list and passes it to the view model together with the ids of the
 * locally saved articles.
 */
package app.task

import app.api.ApiClient
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.ui.viewmodel.SleepHomeViewModel
import http.safeRequest
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

suspend fun loadSleepArticleRecommend(viewModel: SleepHomeViewModel) {
    val result = ApiClient.instance.safeRequest(FetchSleepArticleListCoroutine(2))
    if (result.error != null) {
        return
    }
    val resp = result.value ?: return
    val entities = SQLDatabase.instance.faqDao().queryAll()
    val alreadySavedIds = entities.map { it.faqId }
    // The update is launched on the main thread without waiting for it, so this function can
    // return before the view model changes.
    MainScope().launch {
        viewModel.updateSleepArticle(resp, alreadySavedIds)
    }
}
