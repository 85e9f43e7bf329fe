/*
 * Submits a feedback request for the given user id through apiCall, then checks for a response
 * with no error and a non-null value.
 */
package app.task

import app.api.ApiClient
import app.network.apiCall
import com.bp.healthtracker.network.entity.req.FeedbackReq
import com.frame.mvvm.network.entity.BaseResponse

suspend fun fetchResponseTask(userId: String) {
    val response = apiCall(ApiClient.instance) { ApiClient.api.submitFeedback(FeedbackReq(userId, "")) }
    if (response.error == null && response.value != null) {
        response.value as BaseResponse<*>
    }
}
