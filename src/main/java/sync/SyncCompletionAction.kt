package sync

import androidx.lifecycle.viewModelScope
import com.bp.healthtracker.ui.viewmodel.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Completion of a data sync keyed by [kind]. Kind 26 (me tab): the sync result (true when every
 * batch went up) is handed to [next] on the main thread.
 */
class SyncCompletionAction(
    val kind: Int,
    val model: SettingsViewModel,
    val next: (Any?) -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        when (kind) {
            26 -> model.viewModelScope.launch(Dispatchers.Main) { next(success) }
        }
    }
}
