/*
 * Handles the editor's save, start-date and end-date buttons, chosen by action. Save checks the
 * form, then either updates the treatment held by the view model or builds a new one, and hands it
 * to saveTreatmentSuspend on AppCoroutineScope. The two date actions open DateSelectDialog with a
 * TreatmentDateCallback, which writes the chosen day back into the activity fields and the
 * binding's labels.
 */
package app.healthtracker.callbacks

import android.view.View
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityCreateTreatmentBinding
import com.bp.healthtracker.db.entity.ColorStyle
import com.bp.healthtracker.db.entity.MarkEntity
import com.bp.healthtracker.db.entity.TreatmentEntity
import com.bp.healthtracker.db.entity.TreatmentsWithAll
import com.bp.healthtracker.ui.activity.medication.CreateTreatmentActivity
import com.bp.healthtracker.ui.dialog.DateSelectDialog
import app.common.toast.ToastUtils
import app.dialog.DatePickerType
import kotlinx.coroutines.launch
import loading.AppCoroutineScope
import app.ads.tracking.Agent

class TreatmentClickListener(
    val activity: CreateTreatmentActivity,
    val binding: ActivityCreateTreatmentBinding,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                Agent.logFirebaseEvent("Medicine_AddDetail_Save_Click")
                val infoAdapter = activity.medicationInfoAdapter
                val timeAdapter = activity.medicationTimeAdapter
                // Save needs a non-blank name and at least one entry in each adapter list.
                // Otherwise only a toast appears and nothing is written.
                if (
                    activity.binding().etName.text.toString().isBlank() ||
                    infoAdapter.b.isEmpty() ||
                    timeAdapter.b.isEmpty()
                ) {
                    ToastUtils.show(R.string.blood_pressure_Toast1)
                } else {
                    // Disabling the button before the coroutine starts blocks a second save from
                    // repeated taps, and this listener never turns it back on.
                    binding.btnSave.isEnabled = false
                    // A negative endTime is treated as unset, so the treatment ends on its start
                    // day. For example, startTime 1000 with endTime -1 stores an endTime of 1000.
                    if (activity.endTime < 0) {
                        activity.endTime = activity.startTime
                    }
                    val existing = activity.viewModel().treatmentsWithAll
                    val nameView = binding.etName
                    // When editing, the existing entity object is kept and changed in place, so
                    // whatever identifies it stays the same for insertOrUpdate.
                    val treatment = if (existing != null) {
                        val entity = existing.treatment
                        entity.name = nameView.text.toString()
                        entity.startTime = activity.startTime
                        entity.endTime = activity.endTime
                        entity.frequency = activity.frequency
                        val markList = existing.markList
                        if (markList != null) {
                            // Marks whose medication time was removed or changed no longer apply
                            val staleMarks = ArrayList<MarkEntity>()
                            // A mark is stale when its targetTimeId is missing from the new time
                            // list or its time value differs. For example, a mark on id 3 at 08:00
                            // survives only if the adapter still holds id 3 at 08:00. A missing
                            // old time counts as 0, so a mark whose id is new to the list is
                            // dropped unless that new time is 0.
                            for (mark in markList) {
                                val oldTime = existing.medicationTimeList.firstOrNull { mark.targetTimeId == it.id }
                                val newTime = timeAdapter.b.firstOrNull { mark.targetTimeId == it.id }
                                val oldMillis = oldTime?.time ?: 0L
                                if (newTime == null || oldMillis != newTime.time) {
                                    staleMarks.add(mark)
                                }
                            }
                            // The filtered copy replaces markList instead of removing from the
                            // list that was just iterated.
                            existing.markList = existing.markList?.toMutableList()?.apply { removeAll(staleMarks) }
                        }
                        existing.medicationInfoList = infoAdapter.b
                        existing.medicationTimeList = timeAdapter.b
                        existing
                    } else {
                        // A new treatment gets the current clock time as its second argument and a
                        // random ColorStyle.
                        val entity = TreatmentEntity(
                            nameView.text.toString(),
                            System.currentTimeMillis(),
                            activity.startTime,
                            activity.endTime,
                            activity.frequency,
                            ColorStyle.getRandom(),
                        )
                        TreatmentsWithAll(entity, infoAdapter.b, timeAdapter.b)
                    }
                    // The save runs in a coroutine, and saveTreatmentSuspend switches back to Main
                    // itself for the follow-up step.
                    AppCoroutineScope.scope.launch {
                        treatment.saveTreatmentSuspend(activity)
                    }
                }
            }
            1 -> {
                Agent.logFirebaseEvent("Medicine_AddDetail_StartTime_Click")
                // Selector 1 makes the callback store startTime. No start bound is passed, unlike
                // the end-date picker.
                DateSelectDialog(
                    selection = activity.startTime,
                    type = DatePickerType.Date,
                    callback = TreatmentDateCallback(activity, binding, 1),
                    start = null,
                ).showDialog(activity.supportFragmentManager)
            }
            else -> {
                // The end picker opens on startTime while endTime is still negative, and it passes
                // startTime as start.
                val initialDate: Long = if (activity.endTime < 0) activity.startTime else activity.endTime
                Agent.logFirebaseEvent("Medicine_AddDetail_EndTime_Click")
                DateSelectDialog(
                    selection = initialDate,
                    type = DatePickerType.Date,
                    start = activity.startTime,
                    callback = TreatmentDateCallback(activity, binding, 0),
                ).showDialog(activity.supportFragmentManager)
            }
        }
    }
}
