/*
 * Work posted to the glucose record details screen's view queue. The save branch captures the
 * activity's current entity and unit at run time. It hands them to BloodGlucoseSaveJob, which runs
 * on the details model's scope.
 */
package app.bloodglucose.detail

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.healthtracker.ui.viewmodel.BloodGlucoseRecordDetailsModel
import app.task.BloodGlucoseSaveJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Kind 0 focuses the value field and opens the keyboard; any other kind saves the record.
class BloodGlucoseRunnable(
    private val activity: BloodGlucoseRecordDetailsActivity,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val view = activity.binding.etValue
                view.requestFocus()
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT needs the field to hold focus; setupRecord posts this kind 800 ms
                // after requesting focus.
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }

            else -> {
                if (activity.isEditMode) {
                    // Only edited records get syncStatus 2 before saving; new records keep the
                    // value set when they were built.
                    activity.curEntity.syncStatus = 2
                }
                val model = activity.viewModel as BloodGlucoseRecordDetailsModel
                val entity = activity.curEntity
                val curUnit = activity.glucoseUnit
                // The save runs on Dispatchers.IO within viewModelScope, so it is tied to the
                // ViewModel rather than the view.
                model.viewModelScope.launch(Dispatchers.IO, block = BloodGlucoseSaveJob(entity, curUnit, model))
            }
        }
    }
}
