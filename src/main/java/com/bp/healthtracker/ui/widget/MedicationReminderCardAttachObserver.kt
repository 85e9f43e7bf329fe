/*
 * Reloads a MedicationReminderCard each time its host resumes: it cancels the card's previous
 * scopeJob, then launches block in the owner's lifecycleScope and passes the list to
 * showReminders, so only the newest load updates the card.
 */
package com.bp.healthtracker.ui.widget

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.db.entity.TreatmentsWithAll
import kotlinx.coroutines.launch

class MedicationReminderCardAttachObserver(
    val card: MedicationReminderCard,
    val lifecycleOwner: Any,
    val block: suspend () -> List<TreatmentsWithAll>
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            // 开始收集数据
            this.card.apply {
                scopeJob?.cancel()
                // lifecycleOwner is typed Any and is cast here on each resume, so it must be a
                // LifecycleOwner or this throws.
                scopeJob = (lifecycleOwner as LifecycleOwner).lifecycleScope.launch {
                    showReminders(block())
                }

            }

    }
}
