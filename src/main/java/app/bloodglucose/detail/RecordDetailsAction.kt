package app.bloodglucose.detail

import com.bp.healthtracker.ui.base.ToolbarActivity
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity

/** Actions of [BloodGlucoseRecordDetailsActivity], chosen by [caseId]. */
class RecordDetailsAction(
    val activity: BloodGlucoseRecordDetailsActivity,
    val caseId: Int) : () -> Any? {
    /**
     * caseId 0 goes back through "BloodSugar_Back" with case 1 (handleBack) as the follow-up. Any
     * other id only builds event parameters.
     */
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                // Case 1 is handed over as the action, so the screen closes through navigateToPlace
                // rather than directly.
                ToolbarActivity.navigateToPlace(activity, "BloodSugar_Back") { RecordDetailsAction(activity, 1).invoke() }
                return Unit
            }
            1 -> return activity.finish()
            else -> {
                if (activity.isEditMode) {
                    // parameters of the "BS_EditePage_SelectTime_Show" event
                    arrayOf("From" to activity.openFrom.name)
                } else {
                    // parameters of the "BS_AddPage_SelectTime_Show" event
                    arrayOf("From" to activity.openFrom.name)
                }
                return Unit
            }
        }
    }
}
