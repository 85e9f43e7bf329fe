/*
 * Shows blood glucose records in a list that can also hold the base adapter's ad rows. It
 * registers one extra row type for records and binds it from the item's entity: the converted
 * value and unit, the range status colour and label, the meal type with age or usage days, the
 * formatted time and a brand icon. Rows of other types, and items with no entity, are not bound
 * here.
 */
package com.bp.healthtracker.ui.adapter

import com.bp.healthtracker.R
import com.bp.healthtracker.business.health.model.BrandType
import com.bp.healthtracker.model.DataType
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.frame.mvvm.base.Ktx
import app.anim.DateUtils
import news.BloodGlucoseMealType
import news.GlucoseHelper
import notice.BloodGlucoseListItem
import app.analytics3.SettingsCache
import app.api.UserSession
import java.util.Date

class BloodGlucoseRecordAdapter : BaseDataAdapter<BloodGlucoseListItem, BaseViewHolder>() {

    /**
     * This runs after BaseDataAdapter's init and adds the record layout alongside the ad and
     * filler types registered there.
     */
    init {
        addItemType(DataType.Data.ordinal, R.layout.item_blood_glucose_record)
    }

    private fun bindBloodGlucose(holder: BaseViewHolder, entity: BloodGlucoseListItem) {
        when (holder.itemViewType) {
            DataType.Data.ordinal -> {
                val bloodGlucoseEntity = entity.entity
                if (bloodGlucoseEntity != null) {
                    val intValue = bloodGlucoseEntity.bloodGlucoseValue
                    // convertValue returns the value to show and its unit as a pair. The value is
                    // printed as a float, so a whole number 6 shows as "6.0".
                    val (displayValue, unit) = GlucoseHelper.convertValue(intValue, null)

                    holder.setText(R.id.tv_value, displayValue.toFloat().toString())
                    holder.setText(R.id.tv_unit, unit.label)

                    val statusConfig = GlucoseHelper.getRange(
                        bloodGlucoseEntity.bloodGlucoseValue,
                        bloodGlucoseEntity.bloodGlucoseStatus
                    )
                    // When getRange returns null, the status views keep whatever they showed
                    // before.
                    statusConfig?.let {
                        holder.setBackgroundColor(R.id.siv_status, it.result.color)
                        holder.setText(R.id.tv_status, it.result.label)
                    }
                    // A status with no matching meal type falls back to the BEFORE_MEAL name.
                    val mealType =
                        BloodGlucoseMealType.values()
                            .find { it.status == bloodGlucoseEntity.bloodGlucoseStatus }

                    // When SettingsCache.birthTime is 0L, the number after the age label is
                    // UserSession.getUsageDays(). Otherwise it is the years between the birth time
                    // and the record's timestamp.
                    holder.setText(
                        R.id.tv_info,
                        "${Ktx.app.getString(mealType?.nameRes ?: BloodGlucoseMealType.BEFORE_MEAL.nameRes)} ${
                            Ktx.app.getString(R.string.blood_pressure_Age1)
                        }:${
                            if (SettingsCache.birthTime == 0L) {
                                UserSession.getUsageDays()
                            } else {
                                DateUtils.yearsBetween(
                                    Date(SettingsCache.birthTime),
                                    Date(bloodGlucoseEntity.addTimeStamp)
                                )
                            }
                        }"
                    )
                    holder.setText(
                        R.id.tv_time,
                        DateUtils.formatMillisWith(
                            bloodGlucoseEntity.addTimeStamp,
                            "MM-dd, HH:mm"
                        )
                    )

                    // Records from any brand other than APP show that brand's icon, and APP
                    // records hide the view.
                    if(bloodGlucoseEntity.brandType != BrandType.APP){
                        holder.setGone(R.id.ivBrand, false)
                        holder.setImageResource(R.id.ivBrand, bloodGlucoseEntity.brandType.brandIconId)
                    }else{
                        holder.setGone(R.id.ivBrand, true )
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, entity: BloodGlucoseListItem) {
        bindBloodGlucose(holder, entity)
    }

    /**
     * Each item carries its own placement id, which checkAdShow uses for ad rows.
     */
    override fun getPlaceId(item: BloodGlucoseListItem): String {
        return item.placeId
    }
}
