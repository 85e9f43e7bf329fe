/*
 * Runs a third-party login in two steps. ThirdLoginRequestTask sends the request through apiCall,
 * and ThirdLoginResultTask then applies the outcome on the main dispatcher.
 */
package app.task

import app.api.ApiClient
import app.network.apiCall
import com.bp.healthtracker.model.ThirdLogin
import com.bp.healthtracker.ui.viewmodel.SettingsViewModel
import com.frame.mvvm.network.entity.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThirdLoginTask(private val login: ThirdLogin, private val string: String, private val viewModel: SettingsViewModel) {

    suspend fun run() {
        val result = apiCall(ApiClient.instance) {
            ThirdLoginRequestTask(login, string).run(ApiClient.api)
        }
        val resp = result.value as BaseResponse<*>?
        withContext(Dispatchers.Main) {
            ThirdLoginResultTask(result.error, resp, login, viewModel).run()
        }
    }

}
