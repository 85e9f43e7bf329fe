/*
 * Receives each list of treatments the activity's flow emits and updates TreatmentListActivity. An
 * empty list clears the adapter, hides the data area and toolbar icon, and shows the empty layout
 * with a create button and an ad. A non-empty list keeps only switched-on times per treatment,
 * fills the adapter and scrolls once to the target id. In both cases edit mode is switched off,
 * and the notification check runs only while the activity is resumed. targetId is shared with the
 * activity and reset here after its first use.
 */
package com.bp.healthtracker.ui.activity.medication

import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Lifecycle
import com.bp.healthtracker.db.entity.TreatmentsWithAll
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class TreatmentListCollector(
        val activity: TreatmentListActivity,
        val targetId: Ref.LongRef
    ) : FlowCollector<List<TreatmentsWithAll>> {

    override suspend fun emit(treatments: List<TreatmentsWithAll>) {
        if (treatments.isEmpty()) {
            activity.rvAdapter.setList(null)
            // Each emission leaves edit mode, so a list reloaded after a deletion starts
            // unselected.
            activity.viewModel.editModeLiveData.value = false
            activity.iconView.visibility = View.GONE
            activity.binding.llData.visibility = View.GONE
            activity.emptyBinding.root.apply {
                visibility = View.VISIBLE
                activity.emptyBinding.btnCreate.setOnClickListener {
                    // Creates the first treatment at position 0.
                    CreateTreatmentActivity.start(activity, 0, TreatmentEntryType.List)
                }
                // Requests the ad just before the empty layout is next drawn.
                doOnPreDraw {
                    activity.loadEmptyAd()
                }
            }
        } else {
            activity.iconView.visibility = View.VISIBLE
            activity.emptyBinding.root.visibility = View.GONE
            activity.binding.llData.visibility = View.VISIBLE
            treatments.forEach { treatment ->
                val list = treatment.medicationTimeList.filter { time ->
                    time.isOn
                }
                // Stored on each item so the card adapter can show on-times without filtering
                // again.
                treatment.medicationTimeOnList = list
            }
            activity.rvAdapter.setList(treatments)
            activity.viewModel.editModeLiveData.value = false

            // Scrolls only for a valid id that is still in the list, then resets it to -1 so later
            // emissions don't scroll.
            if (targetId.element >= 0) {
                activity.rvAdapter.data.find { entity -> entity.treatment.id == targetId.element }
                    ?.let { entity ->
                        activity.rvAdapter.data.indexOf(entity)
                            .takeIf { it >= 0 }?.let { index ->
                                activity.binding.rvTreatment.scrollToPosition(index)
                            }
                    }
                targetId.element = -1
            }
            // Runs the check only while resumed; onResume covers the case where the list arrives
            // earlier.
            if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                activity.checkNotifyPermission()
            }
        }
    }
}
