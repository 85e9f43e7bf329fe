package com.bp.healthtracker.ui.widget

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.TreatmentsWithAll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reloads the medication reminder card on every resume of [owner]: from [block] when given,
 * otherwise every stored treatment. A reload cancels the one before it.
 */
class MedicationReminderCardAttach(
    val card: MedicationReminderCard,
    val owner: LifecycleOwner,
    val block: (suspend () -> List<TreatmentsWithAll>)?
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        card.scopeJob?.cancel()
        card.scopeJob = this.owner.lifecycleScope.launch {
            val treatments = block?.invoke()
                ?: withContext(Dispatchers.IO) { SQLDatabase.getInstance().treatmentsDao().query() }
            card.showReminders(treatments)
        }
    }
}
