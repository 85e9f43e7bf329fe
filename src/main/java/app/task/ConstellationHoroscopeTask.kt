package app.task

import app.api.ApiClient
import app.lifecycle.tracking.AnalyticsTracker
import com.bp.healthtracker.network.entity.resp.HoroscopeDataResp
import com.bp.healthtracker.ui.viewmodel.ConstellationHoroscopeViewModel

class ConstellationHoroscopeTask(private val type: Int, private val viewModel: ConstellationHoroscopeViewModel) {
    suspend fun run() {
        val result = AnalyticsTracker.request(ApiClient) {
            HoroscopeRequestTask(type).run()
        }
        if (result.error == null) {
            // A success with no body returns without changing the loading or success state.
            val resp = result.data as HoroscopeDataResp? ?: return
            viewModel.delegate.loading.postValue(false)
            viewModel.horoscopeState.value.success.postValue(resp)
            return
        }
        // Any error stops loading and posts null to failure to mark the fetch as failed.
        if (result.error != null) {
            viewModel.delegate.loading.postValue(false)
            viewModel.horoscopeState.value.failure.postValue(null)
        }
    }
}
