/*
 * Finds where the selected blood pressure record sits in the history activity's adapter and counts
 * the other data rows. It then hands both values to PressureHistoryUpdateCoroutine on the main
 * thread. The scan itself runs on whatever dispatcher calls invoke().
 */
package app.pressure

import app.codec.BloodPressureEvent
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.PressureBean
import com.bp.healthtracker.ui.activity.pressure.PressureHistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PressureIndexCoroutine(
    private val activity: PressureHistoryActivity,
    private val selected: BloodPressureEvent,
) {
    suspend operator fun invoke() {
        // Position of the selected record and the number of other data rows
        val posRef = kotlin.jvm.internal.Ref.IntRef().apply { element = -1 }
        val totalRef = kotlin.jvm.internal.Ref.IntRef()
        activity.adapter.data.forEachIndexed { index, item ->
            val bean = item as PressureBean
            val cid = bean.blood?.cid
            // A selected event with no entity compares as cid 0, so a row whose cid is 0 would
            // match it.
            val ourCid = selected.entity?.cid ?: 0
            if (cid == ourCid) {
                // If several rows share the cid, the last matching index wins.
                posRef.element = index
            } else if (bean.type == DataType.Data) {
                totalRef.element += 1
            }
        }
        withContext(Dispatchers.Main) {
            PressureHistoryUpdateCoroutine(selected, totalRef, activity, posRef)
        }
    }
}
