/*
 * Opens a delete confirmation dialog for a record detail screen, with kind 0 for blood glucose and
 * any other kind for heart rate. Both branches use the same title, text and button strings; they
 * differ in the logged event and in the listener that runs with recordId on confirm.
 */
package app.bloodglucose.detail

import android.view.View
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateRecordDetailsActivity
import com.bp.healthtracker.ui.base.ToolbarActivity
import app.dialog.CommonTipBuilder
import app.heartrate.details.DeleteConfirmListener
import app.ads.tracking.Agent

class DeleteClickListener(
    val activity: ToolbarActivity<*, *>,
    val recordId: Long,
    val kind: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        when (kind) {
            0 -> {
                // The activity must really be a BloodGlucoseRecordDetailsActivity here, or the
                // cast throws ClassCastException; the local name hides the property.
                val activity = activity as BloodGlucoseRecordDetailsActivity
                // parameters of the "BS_EditePage_Delete_Click" event
                arrayOf("From" to activity.openFrom.name)
                val CommonTipBuilder=CommonTipBuilder(R.string.blood_pressure_DeleteDialoge_Title, R.string.blood_pressure_DeleteDialoge_Content, null)
                // Confirm hands recordId to RecordDeleteListener mode 1 (ad place, then delete).
                // Cancel only closes the dialog.
                CommonTipBuilder.setConfirmText(R.string.blood_pressure_EditeDialoge_Confirm, RecordDeleteListener(activity, recordId, 1))
                CommonTipBuilder.setCancelText(R.string.blood_pressure_EditeDialoge_Cancle) { }
                CommonTipBuilder.show(activity.supportFragmentManager)
                return
            }
            else -> {
                Agent.logFirebaseEvent("HR_EditePage_Delete_Click")
                val CommonTipBuilder=CommonTipBuilder(R.string.blood_pressure_DeleteDialoge_Title, R.string.blood_pressure_DeleteDialoge_Content, null)
                // The same cast rule holds for HeartRateRecordDetailsActivity; the heart rate
                // confirm goes to DeleteConfirmListener with mode 0, and cancel again only closes
                // the dialog.
                val activity = activity as HeartRateRecordDetailsActivity
                CommonTipBuilder.setConfirmText(R.string.blood_pressure_EditeDialoge_Confirm, DeleteConfirmListener(activity,recordId,0))
                CommonTipBuilder.setCancelText(R.string.blood_pressure_EditeDialoge_Cancle) { }
                CommonTipBuilder.show(activity.supportFragmentManager)
                return
            }
        }
    }
}
