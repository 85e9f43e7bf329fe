package app.medication

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.ui.widget.MedicationReminderCard

/**
 * Collects all treatments from the database and hands each emitted list to
 * [card]; [callback], if set, receives whether the list is empty.
 */
internal suspend fun loadMedicationsLoop(
    card: MedicationReminderCard,
    callback: ((isEmpty: Boolean) -> Unit)?,
) {
    // collect suspends for as long as the query flow emits, and each emitted list re-renders the
    // card.
    SQLDatabase.instance.treatmentsDao().queryAll()
        .collect(ReminderFlowCollector(0, card, callback))
}
