package app.pressure

import app.codec.BloodPressureEvent
import com.bp.healthtracker.model.PressureBean
import com.bp.healthtracker.ui.activity.pressure.PressureHistoryActivity
import kotlin.jvm.internal.Ref
import news.PressureHelper

suspend fun PressureHistoryUpdateCoroutine(
    entityWrapper: BloodPressureEvent,
    otherCountRef: Ref.IntRef,
    activity: com.bp.healthtracker.ui.activity.pressure.PressureHistoryActivity,
    positionRef: Ref.IntRef
) {
    // A missing entity counts as delStatus 0.
    val delStatus = entityWrapper.entity?.delStatus ?: 0
    if (delStatus == 2) {
        // When otherCountRef is 0, all levels are reloaded; otherwise positionRef is passed to the
        // adapter's z.
        if (otherCountRef.element == 0) {
            val model = activity.viewModel
            model.loadLevels()
        } else {
            activity.adapter.removeAt(positionRef.element)
        }
    } else if (positionRef.element != -1) {
        // Update the specific row
        val entity = entityWrapper.entity
        if (entity != null) {
            // Level and color are recomputed from the entity's values before it is stored in its
            // row.
            val bloodPressureGroup = activity.adapter.data.get(positionRef.element) as com.bp.healthtracker.model.PressureBean
            val levelResult = PressureHelper.getLevelResult(entity)
            entity.level = levelResult.first
            entity.color = levelResult.second
            bloodPressureGroup.blood = entity
        }
        // The adapter position shifts by one when the list has a header; for example, data index 3
        // becomes 4.
        val adapterPosition = positionRef.element + (if (activity.adapter.hasHeaderLayout()) 1 else 0)
        activity.adapter.notifyItemChanged(adapterPosition)
    } else {
        // When positionRef is -1, the levels are reloaded instead.
        val model = activity.viewModel
        model.loadLevels()
    }
}
