/*
 * Routes taps on the medication reminder cards to treatment screens, picking the destination from
 * the kind given at construction. Kind 0 reports a core analytics event and opens treatment
 * creation with the Health entry type. Kind 1 opens the treatment list with the Health source, and
 * any other kind opens it with the Home source.
 */
package app.medication

import android.content.Context
import android.view.View
import app.ads.tracking.Agent
import com.bp.healthtracker.ui.activity.medication.CreateTreatmentActivity
import com.bp.healthtracker.ui.activity.medication.TreatmentEntrySource
import com.bp.healthtracker.ui.activity.medication.TreatmentEntryType
import com.bp.healthtracker.ui.activity.medication.TreatmentListActivity
import com.bp.healthtracker.ui.widget.MedicationReminderCard
import com.bp.healthtracker.ui.widget.MedicationReminderCard2

/** Click listener shared by the medication reminder cards; [kind] selects
 *  which screen is opened. */
internal class ReminderClickListener(
    private val context: Context,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kind is fixed for each instance, so one listener always opens the same screen. A value
        // other than 0 or 1 does not fail; it falls through to the Home list.
        when (kind) {
            0 -> { // MedicationReminderCard: create a treatment
                MedicationReminderCard.defaultState
                Agent.reportCoreEvent("Sum_Medcine_Use")
                CreateTreatmentActivity.start(context, 0, TreatmentEntryType.Health)
            }
            1 -> { // MedicationReminderCard: treatment list
                MedicationReminderCard.defaultState
                TreatmentListActivity.start(context, TreatmentEntrySource.Health)
            }
            else -> { // MedicationReminderCard2: treatment list
                MedicationReminderCard2.DEFAULT_INDEX
                TreatmentListActivity.start(context, TreatmentEntrySource.Home)
            }
        }
    }
}
