package app.home.callbacks

import app.task.ExportRecordsCsv
import app.task.PressureRecord
import com.bp.healthtracker.ui.fragment.home.MeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The export picked in the "me" tab's list (UiCallback kind 21): shows the export loading dialog
 * and writes the CSV of the chosen record type off the main thread. The file then arrives through
 * SettingsViewModel.clearStateLiveData, whose observer (MeFragmentCallback kind 9) dismisses the
 * dialog and shares the file.
 */
class MeExportCoroutine(
    private val fragment: MeFragment,
    private val types: Array<PressureRecord>,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.exportLoadingDialog.showDialog(fragment.parentFragmentManager)
        val model = fragment.viewModel
        withContext(Dispatchers.IO) {
            ExportRecordsCsv(types[index], model).execute()
        }
    }
}
