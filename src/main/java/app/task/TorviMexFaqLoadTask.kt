/*
 * Shows the cached FAQs first and then refreshes them from the network. Rows from the local
 * database are posted right away. A FaqRequestFunction(2) call inside apiRequest then fetches the
 * list, which is written back to the database and posted again. On an error or a null response,
 * only the cached list stays shown.
 */
package app.task

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.network.news.entity.TorviMexFaqResp
import com.bp.healthtracker.ui.viewmodel.TorviMexFaqViewModel
import app.api.ApiClient
import app.network.apiRequest
import com.frame.mvvm.network.entity.BaseResponse
import news.FaqRequestFunction

class TorviMexFaqLoadTask(private val viewModel: TorviMexFaqViewModel) {
    suspend fun run() {
        val faqModels = SQLDatabase.getInstance().torviMexFaqDao().queryAllFaq()
        viewModel.faqState.faqList.postValue(faqModels.toMutableList())
        @Suppress("UNCHECKED_CAST")
        val result = apiRequest(ApiClient.instance) {
            FaqRequestFunction(2)(ApiClient.api) as BaseResponse<TorviMexFaqResp>
        }
        if (result.error == null) {
            val resp = result.value ?: return
            // The database write is called before the post, so the cache already holds the new
            // list by the time it is posted.
            SQLDatabase.getInstance().torviMexFaqDao().insertOrUpdate(resp.list)
            viewModel.faqState.faqList.postValue(resp.list)
        }
    }
}
