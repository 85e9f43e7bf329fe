/*
 * Reloads the medication card each time the observed lifecycle resumes. The card's previous
 * updateJob is cancelled first, then loadMedications runs in the fragment's lifecycleScope and is
 * stored as the new updateJob.
 */
package com.bp.healthtracker.ui.widget

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.ui.fragment.home.HomeFragment
import app.home.callbacks.HomeFragmentCallback
import app.medication.loadMedications
import kotlinx.coroutines.launch

class MedicationReminderCardObserver(
    val card: MedicationReminderCard2,
    val fragment: HomeFragment,
    val callback: HomeFragmentCallback
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        card.updateJob?.cancel()
        card.updateJob = fragment.lifecycleScope.launch {
            loadMedications(card, callback)
        }
    }
}
