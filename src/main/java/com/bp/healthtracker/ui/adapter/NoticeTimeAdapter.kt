/*
 * Shows each reminder time as HH:mm with an on/off switch that writes back to the item's switch
 * field. Before setting the switch state, the old listener is removed so that restoring state does
 * not fire it. Both a row tap and a direct switch change request an ad through helper whenever the
 * switch turns on. The ad's placement names carry the row index captured at bind time, and the
 * returned ad is stored on the item's preAd and written back into data at that index.
 */
package com.bp.healthtracker.ui.adapter

import androidx.appcompat.widget.SwitchCompat
import app.anim.DateUtils
import app.splash.AdPlacementLoader
import com.bp.healthtracker.R
import com.bp.healthtracker.model.NoticeTime
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import loading.setDebouncedClick

class NoticeTimeAdapter : BaseQuickAdapter<NoticeTime, BaseViewHolder>(R.layout.item_notice_time) {

    /**
     * When null, turning a switch on skips ad loading.
     */
    var helper: AdPlacementLoader? = null


    override fun convert(holder: BaseViewHolder, item: NoticeTime) {
        holder.setText(R.id.tv_time, DateUtils.formatMillisWith(item.time, "HH:mm"))
        val switchView: SwitchCompat = holder.getView(R.id.switch_view)
        // Detaching first stops the isChecked assignment below from running a previous binding's
        // listener.
        switchView.setOnCheckedChangeListener(null)
        switchView.isChecked = item.switch
        // Computed once per bind, and used both in the placement name and as the data slot the ad
        // result is written to.
        val index = getItemPosition(item)
        holder.itemView.setDebouncedClick {
            switchView.isChecked = !switchView.isChecked
            item.switch = switchView.isChecked
            if (switchView.isChecked) {
                helper?.loadAd(
                    "ACTION_NOTIFICATION_ON",
                    "ACTION_NOTIFICATION_ON$index",
                    "ACTION_NOTIFICATION_ON$index",
                    {
                        // Sets preAd on the same item and stores it back at the captured index.
                        data[index] = item.apply {
                            preAd = it
                        }
                    }
                )
            }
        }
        switchView.setOnCheckedChangeListener { compoundButton, b ->
            item.switch = b
            if (b) {
                helper?.loadAd(
                    "ACTION_NOTIFICATION_ON",
                    "ACTION_NOTIFICATION_ON$index",
                    "ACTION_NOTIFICATION_ON$index",
                    {
                        data[index] = item.apply {
                            preAd = it
                        }
                    }
                )
            }
        }
    }

}
