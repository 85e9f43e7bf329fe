/*
 * Fetches a guide article through apiRequest and publishes either an error code or the guide text
 * to the FAQ view model.
 */
package app.task

import app.api.ApiClient
import app.network.apiRequest
import com.bp.healthtracker.network.entity.resp.SleepArticleResp
import com.bp.healthtracker.ui.viewmodel.FaqDetailViewModel
import net.telvavel.HttpException

class LoadGuideCoroutine(
    private val articleId: Int?,
    private val viewModel: FaqDetailViewModel
) {
    suspend fun invokeSuspend() {
        val result = apiRequest(
            ApiClient.instance,
            WeatherListSender(articleId)
        )
        val response = result.value
        // On any error no content is set: an HttpException reports its HTTP code, and every other
        // failure reports -1.
        if (result.error != null) {
            when (val ex  = result.error!!) {
                is HttpException -> {
                    viewModel.errorCode.setValue(ex.code)
                }
                else -> {
                    viewModel.errorCode.setValue(-1)
                }
            }
            return
        }

        // With no error and a null value nothing is published; a non-null value must be a
        // SleepArticleResp or the cast throws.
        response?.let {
            viewModel.guideContent.setValue(
                (response as SleepArticleResp)
                    .guide
                    .content
            )
        }
    }
}
