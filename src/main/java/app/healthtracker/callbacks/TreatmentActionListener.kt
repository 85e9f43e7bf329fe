/*
 * Routes clicks on the treatment editor by action code. Code 0 opens the medicine-info dialog and
 * code 1 opens the time picker, both with null data and index -1. Code 2 closes the activity. Any
 * other code opens the frequency sheet, seeded with the activity's current frequency. Every action
 * except 2 logs an analytics event before it acts.
 */
package app.healthtracker.callbacks

import android.view.View
import com.bp.healthtracker.ui.activity.medication.CreateTreatmentActivity
import com.bp.healthtracker.ui.dialog.MedicineFrequencyBottomDialog
import app.ads.tracking.Agent

class TreatmentActionListener(
    val activity: CreateTreatmentActivity,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                Agent.logFirebaseEvent("Medicine_AddDetail_Add_Click")
                activity.showMedicineInfoDialog(info = null, index = -1)
            }
            1 -> {
                Agent.logFirebaseEvent("Medicine_AddDetail_TakeMedicineTime_Add_Click")
                activity.showPickTimeDialog(time = null, index = -1)
            }
            2 -> {
                activity.finish()
            }
            else -> {
                Agent.logFirebaseEvent("Medicine_AddDetail_Intervals_Click")
                MedicineFrequencyBottomDialog(
                    selection = activity.frequency,
                    callback = androidx.room.c(activity, 5),
                ).showDialog(activity.supportFragmentManager)
            }
        }
    }
}
