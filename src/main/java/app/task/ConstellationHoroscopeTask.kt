/*
 * Loads the horoscope for one constellation type by running HoroscopeRequestTask inside
 * apiRequest, then reports the outcome through ConstellationHoroscopeViewModel. Success and error
 * both turn loading off. The response goes to the first LiveData of horoscopeState, and failure
 * goes to the second.
 */
package app.task

import app.api.ApiClient
import app.network.apiRequest
import com.bp.healthtracker.network.entity.resp.HoroscopeDataResp
import com.bp.healthtracker.ui.viewmodel.ConstellationHoroscopeViewModel

class ConstellationHoroscopeTask(private val type: Int, private val viewModel: ConstellationHoroscopeViewModel) {
    suspend fun run() {
        val result = apiRequest(ApiClient.instance) {
            HoroscopeRequestTask(type).run()
        }
        if (result.error == null) {
            // A success with a null value returns before loading is turned off, so nothing at all
            // is posted in that case.
            val resp = result.value ?: return
            viewModel.delegate.loading.postValue(false)
            viewModel.horoscopeState.value.first.postValue(resp)
            return
        }
        // Any error stops loading and posts Unit to the failure LiveData to mark the fetch as failed.
        if (result.error != null) {
            viewModel.delegate.loading.postValue(false)
            viewModel.horoscopeState.value.second.postValue(Unit)
        }
    }
}
