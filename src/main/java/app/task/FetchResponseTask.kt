package app.task

import app.api.ApiClient
import com.frame.mvvm.network.entity.BaseResponse

suspend fun fetchResponseTask(userId: String) {
    val response = safePost(ApiClient) { AnalyticsPreferences.feedbackSubmit(userId) }
    // Continues only when there is no error and a non-null value.
    if (response.error == null && response.value != null) {
        response.value as BaseResponse
    }
}
