/*
 * Shows a list of blood pressure readings from PressureBean items. It registers a single layout
 * for DataType.Data and fills views only for items of that type. Each row shows systolic and
 * diastolic values, a level label, a time and pulse line, a level colour and an optional brand
 * icon. getPlaceId builds a per-item placement id from the constructor's placeId plus the item's
 * ad position.
 */
package com.bp.healthtracker.ui.adapter

import app.anim.DateUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.business.health.model.BrandType
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.PressureBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import news.PressureHelper

class PressureAdapter(val placeId: String) : BaseDataAdapter<PressureBean, BaseViewHolder>() {

    init {
        // Taps on cl_item go to the adapter's child-click listener.
        addChildClickViewIds(R.id.cl_item)
        addItemType(DataType.Data.ordinal, R.layout.item_pressure)
    }

    override fun getPlaceId(item: PressureBean): String {
        // Appends the item's ad position, so "pressure" with 3 gives "pressure3".
        return placeId + item.adPosition.toString()
    }

    override fun convert(holder: BaseViewHolder, item: PressureBean) {
        super.convert(holder, item)
        // Items of any other type get only the base-class binding.
        if (item.type == DataType.Data) {
            holder.setText(R.id.tv_contract, item.blood?.contract.toString())
            holder.setText(R.id.tv_diastole, item.blood?.diastole.toString())
            item.blood?.level?.let {
                holder.setText(R.id.tv_pressure_leve, context.getString(it.label))
            }
            // 心律
            val pulse = if ((item.blood?.pulse ?: 0) == 0) "-" else item.blood?.pulse
            holder.setText(
                R.id.tv_pressure_info,
                "${DateUtils.formatMillisWith(
                    item.blood?.addTimeStamp ?: 0,
                    "MM-dd, HH:mm"
                )}, ${pulse}BPM"
            )
            // 等级图像
            item.blood?.color?.let { holder.setBackgroundColor(R.id.iv_level, it.toInt()) }
            // The brand icon is shown only for a known brand other than APP. A null brand or APP
            // hides it.
            if (item.blood?.brandType != null && item.blood?.brandType != BrandType.APP) {
                holder.setGone(R.id.ivBrand, false)
                holder.setImageResource(R.id.ivBrand, item.blood?.brandType?.brandIconId!!)
            } else {
                holder.setGone(R.id.ivBrand, true)
            }
        }

    }
}
