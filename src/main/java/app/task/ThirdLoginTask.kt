package app.task

import app.api.ApiClient
import app.lifecycle.tracking.AnalyticsTracker
import com.bp.healthtracker.model.ThirdLogin
import com.bp.healthtracker.ui.viewmodel.SettingsViewModel
import com.frame.mvvm.network.entity.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThirdLoginTask(private val login: ThirdLogin, private val string: String, private val viewModel: SettingsViewModel) {

    suspend fun run() {
        val result = AnalyticsTracker.requestRaw(ApiClient) {
            ThirdLoginRequestTask(login, string).run(this)
        }
        // The error and the response are handled on the main dispatcher. Any error or a null
        // response posts a failed login.
        val resp = result.data as BaseResponse<*>?
        withContext(Dispatchers.Main) {
            ThirdLoginResultTask(result.error, resp, login, viewModel).run()
        }
    }

}
