/*
 * Deletes all records, clears the login state, resets the last sync sequence to 0, then posts true
 * to the unsynced flag.
 */
package app.task

import app.analytics3.SettingsCache
import app.api.UserSession
import com.bp.healthtracker.ui.viewmodel.SettingsViewModel

suspend fun settingsClearTask(viewModel: SettingsViewModel) {
    viewModel.deleteAllRecords()
    UserSession.clearLoginState()
    SettingsCache.setLastSynDataSequence(0)
    viewModel.unSyncedLiveData.postValue(true)
}
