package app.task

import app.api.ApiClient
import app.lifecycle.tracking.AnalyticsTracker
import com.bp.healthtracker.network.entity.resp.BreatheSoundResp
import com.bp.healthtracker.ui.viewmodel.BreatheViewModel

class BreatheSoundTask(private val viewModel: BreatheViewModel) {
    suspend fun run() {
        val result = AnalyticsTracker.request(ApiClient, PloyRetryScheduler(2))
        // Sounds are downloaded only when the request had no error and returned a non-null body.
        if (result.error == null) {
            val resp = result.data
            if (resp != null) {
                viewModel.downloadSounds(resp as BreatheSoundResp)
            }
        }
    }
}
