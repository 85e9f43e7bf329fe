package app.bloodglucose.detail

import androidx.lifecycle.viewModelScope
import app.task.GlucoseDeleteCoroutine
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.healthtracker.ui.base.ToolbarActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The confirm action of the glucose delete dialog. Mode 1 goes through the "BloodSugar_Delete"
 * interstitial place first and then runs a mode-2 copy; any other mode deletes the record
 * (GlucoseDeleteCoroutine), after which the details model's currentRecordData closes the screen
 * (RecordDetailsHandler kind 1).
 */
class RecordDeleteListener(
    val activity: BloodGlucoseRecordDetailsActivity,
    val recordId: Long,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        if (mode == 1) {
            ToolbarActivity.navigateToPlace(activity, "BloodSugar_Delete", RecordDeleteListener(activity, recordId, 2))
            return
        }
        val model = activity.viewModel
        // Runs in the view model's scope, so a cleared model cancels the delete.
        model.viewModelScope.launch(Dispatchers.IO) {
            GlucoseDeleteCoroutine(recordId, model)()
        }
    }
}
