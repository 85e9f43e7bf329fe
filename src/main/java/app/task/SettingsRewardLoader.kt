/*
 * Calls the reward endpoint through apiCall. On a successful non-null result it starts
 * settingsClearTask, and on an error it shows the reward toast.
 */
package app.task

import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.common.toast.ToastUtils
import app.network.apiCall
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.viewmodel.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun settingsRewardLoader(viewModel: SettingsViewModel) {
    val result = apiCall(ApiClient.instance) { suspendInvokeTask(ApiClient.api) }

    // A success with a null value does nothing.
    if (result.error == null) {
        val response = result.value
        if (response != null) {
            // The clear task is launched and not awaited, so this function returns before it
            // finishes.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                settingsClearTask(viewModel)
            }
        }
    }

    if (result.error != null) {
        ToastUtils.show(R.string.blood_pressure_Reward_Toast)
    }
}
