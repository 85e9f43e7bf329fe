/*
 * Binds (treatment with marks, medication time) pairs into fixed-width reminder chips for the
 * card, picking each chip's icon from the mark recorded for that time. It tracks one highlighted
 * chip in selectedIndex. setList resets that index, so each new list chooses its highlight afresh
 * during binding.
 */
package app.medication

import android.view.View
import android.view.ViewGroup
import app.anim.DateUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.MarkState
import com.bp.healthtracker.db.entity.MedicationTimeEntity
import com.bp.healthtracker.db.entity.TreatmentsWithAll
import com.bp.healthtracker.ui.widget.MedicationReminderCard2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.DimensionUtils

class MedicationReminderAdapter(val card: MedicationReminderCard2) :
    BaseQuickAdapter<Pair<TreatmentsWithAll, MedicationTimeEntity>, BaseViewHolder>(
        R.layout.item_take, null
    ) {

    /**
     * -1 means nothing is highlighted yet; the first bound chip showing the default icon claims
     * the highlight and stores its position.
     */
    var selectedIndex = -1

    override fun setList(list: Collection<Pair<TreatmentsWithAll, MedicationTimeEntity>>?) {
        selectedIndex = -1
        super.setList(list)
    }
    override fun convert(
        holder: BaseViewHolder,
        item: Pair<TreatmentsWithAll, MedicationTimeEntity>
    ) {
        holder.setText(R.id.tv_name, item.first.treatment.name)
        holder.setText(R.id.tv_time, DateUtils.formatMillisWith(item.second.time, "HH:mm"))
        // 设置item的宽度：(屏幕宽度-48dp)/3.5
        val itemView = holder.itemView
        val lp = itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Worked example: if the two terms are 1080 and 144 px, the width is 936 / 3.5 = 267.4,
        // truncated to 267 px.
        lp.width =
            ((com.bumptech.glide.e.l(context) - DimensionUtils.dpToPxFromView(card, 48)) / 3.5).toInt()
        itemView.layoutParams = lp

        // 根据状态切换背景和图标
        val mark = item.first.markList?.find { it.targetTimeId == item.second.id }
        val res = when (mark?.getCurRealState()) {
            MarkState.OUT_OF_DATE -> R.drawable.svg_adopt_3
            MarkState.MARK -> R.drawable.svg_adopt_4
            else -> R.drawable.svg_drug_1
        }

        if ((res == R.drawable.svg_drug_1 && selectedIndex == -1) || selectedIndex == getItemPosition(item)) {
            holder.getView<View>(R.id.iv_bg).setSelected(true)
            selectedIndex = getItemPosition(item)
        } else {
            holder.getView<View>(R.id.iv_bg).setSelected(false)
        }
        holder.setImageResource(R.id.iv_state, res)
        // Only the last position gets a 12dp end margin. All others are set back to 0 because
        // recycled views keep their earlier params.
        lp.rightMargin =
            if (getItemPosition(item) == itemCount - 1) DimensionUtils.dpToPxFromContext(
                context,
                12
            ) else 0
        itemView.layoutParams = lp
    }
}
