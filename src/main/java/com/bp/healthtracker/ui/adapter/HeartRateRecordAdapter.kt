/*
 * Binds the heart-rate record rows. Each row first goes through the base adapter's convert, then
 * "More" rows get their title and Data rows are filled from the item's entity: value, zone colour
 * and text, state with age, time and brand icon. getPlaceId gives the base adapter each item's
 * placeId.
 */
package com.bp.healthtracker.ui.adapter

import android.app.Activity
import app.analytics3.SettingsCache
import app.anim.DateUtils
import app.api.UserSession
import com.bp.healthtracker.R
import com.bp.healthtracker.business.health.model.BrandType
import com.bp.healthtracker.model.DataType
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.frame.mvvm.base.Ktx
import news.HeartRateStatus
import news.HeartRateZones
import notice.HeartRateListItem
import java.util.Date

/**
 * The heart-rate record list: one row per record with its rate, zone, state and time, native ads
 * between them. [activity] is the screen the list is shown in, when there is one.
 */
class HeartRateRecordAdapter(val activity: Activity? = null) :
    BaseDataAdapter<HeartRateListItem, BaseViewHolder>() {

    init {
        // Taps on cl_item are delivered as child clicks.
        addChildClickViewIds(R.id.cl_item)
        addItemType(DataType.Data.ordinal, R.layout.item_heart_rate_record)
    }

    override fun convert(holder: BaseViewHolder, item: HeartRateListItem) {
        super.convert(holder, item)
        // Done before the type check, so a More row gets its title and then returns.
        if (item.type == DataType.More) holder.setText(R.id.tv_title, item.titleRes)
        if (holder.itemViewType != DataType.Data.ordinal) return
        // A Data row without an entity keeps whatever it showed before.
        val entity = item.entity ?: return
        holder.setText(R.id.tv_bpm_value, entity.bmpValue.toString())
        holder.setText(R.id.tv_bpm_unit, "BPM")
        // When no zone matches the status code and value, the status colour and text are left
        // unchanged.
        HeartRateZones.getZoneByStatusCode(entity.bmpStatus, entity.bmpValue)?.let {
            holder.setBackgroundColor(R.id.siv_status, it.colors.first)
            holder.setText(R.id.tv_status, it.textRes)
        }
        // An unknown status code is shown as SITTING.
        val status = HeartRateStatus.values().find { it.code == entity.bmpStatus }
            ?: HeartRateStatus.SITTING
        // A birth time of 0 means none was set, and UserSession.getUsageDays() is shown in its
        // place; otherwise the age is counted at the record's time, not today.
        val age = if (SettingsCache.birthTime == 0L) {
            UserSession.getUsageDays()
        } else {
            DateUtils.yearsBetween(Date(SettingsCache.birthTime), Date(entity.addTimeStamp))
        }
        holder.setText(
            R.id.tv_age,
            "${Ktx.app.getString(status.nameRes)} ${Ktx.app.getString(R.string.blood_pressure_Age1)}:$age"
        )
        // Month, day and 24-hour time, such as "03-07, 14:05".
        holder.setText(R.id.tv_time, DateUtils.formatMillisWith(entity.addTimeStamp, "MM-dd, HH:mm"))
        // The brand icon shows only for records from an outside brand.
        if (entity.brandType != BrandType.APP) {
            holder.setGone(R.id.ivBrand, false)
            holder.setImageResource(R.id.ivBrand, entity.brandType.brandIconId)
        } else {
            holder.setGone(R.id.ivBrand, true)
        }
    }

    override fun getPlaceId(item: HeartRateListItem): String {
        return item.placeId
    }
}
