/*
 * Collects the treatments DAO's queryAll flow into a ReminderFlowCollector built from 1, the card
 * and the listener, suspending until the flow ends or is cancelled.
 */
package app.medication

import app.home.callbacks.HomeFragmentCallback
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.ui.widget.MedicationReminderCard2

suspend fun loadMedications(card: MedicationReminderCard2, listener: HomeFragmentCallback) {
    SQLDatabase.getInstance().treatmentsDao.queryAll().collect(ReminderFlowCollector(1, card, listener))
}
