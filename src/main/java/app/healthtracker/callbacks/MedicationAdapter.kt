/*
 * List adapter that shows each medication as a row with a dot before its name and its per-dose
 * amount joined to its unit.
 */
package app.healthtracker.callbacks

import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.MedicationInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MedicationAdapter(
    layoutResId: Int,
    data: MutableList<MedicationInfoEntity>?
) : BaseQuickAdapter<MedicationInfoEntity, BaseViewHolder>(layoutResId, data) {

    override fun convert(baseViewHolder: BaseViewHolder, medicationInfoEntity: MedicationInfoEntity) {
        baseViewHolder.setText(R.id.tv_treatment, "·" + medicationInfoEntity.name)
        // The Float prints with its decimal part, so once = 2 and unit "mg" show as "2.0mg".
        baseViewHolder.setText(
            R.id.tv_unit,
            "" + medicationInfoEntity.once + medicationInfoEntity.unit
        )
    }
}
