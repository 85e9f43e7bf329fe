/*
 * Binds each (time, treatment) pair to a reminder card showing the treatment name. The background
 * reflects whether the time entity is in selectedItems, and the status icon comes from the mark
 * that targets that time.
 */
package app.medication

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.MarkState
import com.bp.healthtracker.db.entity.MedicationTimeEntity
import com.bp.healthtracker.db.entity.TreatmentsWithAll
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Adapter for treatment-entry item cards.
 */
class TreatmentCardAdapter :
    BaseQuickAdapter<Pair<MedicationTimeEntity, TreatmentsWithAll>, BaseViewHolder>(R.layout.item_medication_reminder_card, null) {
    /** Items currently flagged as selected (highlight styling). */
    val selectedItems: ArrayList<Any?> = ArrayList()
    override fun convert(holder: BaseViewHolder, item: Pair<MedicationTimeEntity, TreatmentsWithAll>) {
        val timeEntity = item.first
        val treatmentModel = item.second
        holder.setText(R.id.tv_item, treatmentModel.treatment.name)
        //选中
        if (selectedItems.contains(timeEntity)) {
            // contains uses equality, so the highlight depends on how MedicationTimeEntity
            // compares and not only on object identity.
            holder.setBackgroundColor(R.id.ll_item, ContextCompat.getColor(context, R.color.c1))
            holder.setBackgroundColor(R.id.fl_item, ContextCompat.getColor(context, R.color.c5))
        } else {
            // An unselected card takes the treatment's own colour style instead of a fixed colour.
            holder.setBackgroundColor(R.id.ll_item, treatmentModel.treatment.colorStyle.getSecondColor())
            holder.setBackgroundColor(R.id.fl_item, Color.TRANSPARENT)
        }

        val markList = item.second.markList
        // Picks the first mark whose targetTimeId matches this time's id. A null markList or no
        // match gives a null state, which falls to the else branch and shows the wide3 icon.
        val state = markList?.firstOrNull { it.targetTimeId == timeEntity.id }?.getCurRealState()
        val imgRes = when (state) {
            MarkState.MARK -> R.drawable.svg_timewithgod_icon_correct_wide2
            MarkState.OUT_OF_DATE -> R.drawable.svg_timewithgod_icon_close_wide2
            else -> R.drawable.svg_timewithgod_icon_correct_wide3
        }
        holder.setImageResource(R.id.iv_item, imgRes)
    }
}
