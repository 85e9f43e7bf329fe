/*
 * Fetches the breathing-sound list by calling PloyRetryScheduler(2) on ApiClient.api inside
 * apiRequest. Only a successful, non-null response is handed to the view model for download.
 */
package app.task

import app.api.ApiClient
import app.network.apiRequest
import com.frame.mvvm.network.entity.BaseResponse
import com.bp.healthtracker.network.entity.resp.BreatheSoundResp
import com.bp.healthtracker.ui.viewmodel.BreatheViewModel

class BreatheSoundTask(private val viewModel: BreatheViewModel) {
    suspend fun run() {
        val result = apiRequest(ApiClient.instance) { PloyRetryScheduler(2)(ApiClient.api) as BaseResponse<BreatheSoundResp> }
        // An error or a null value ends the run without telling the view model.
        if (result.error == null) {
            val resp = result.value
            if (resp != null) {
                viewModel.downloadSounds(resp as BreatheSoundResp)
            }
        }
    }
}
