/*
 * Ad listener tied to one language row: when revenue is reported it hides that row's ad
 * placeholder, and when the ad is dismissed it asks the adapter to rebind the row for its LanMode
 * item.
 */
package com.bp.healthtracker.ui.activity

import android.view.View
import app.splash.LanMode
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.healthtracker.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import ads.listener.DefaultAdListener

class LangSelectAdCallback(
    val viewHolder: BaseViewHolder,
    val activity: LangSelectActivity,
    val adapter: LangSelectActivity.LanAdapter,
    val item: LanMode
) : DefaultAdListener() {
    override fun onRevenue(platform: Platform, showType: ShowType?, revenue: Double) {
        super.onRevenue(platform, showType, revenue)
        // INVISIBLE still reserves the placeholder's space in the layout.
        viewHolder.getView<View>(R.id.placeholderAd).setVisibility(View.INVISIBLE)
    }

    override fun onDismiss() {
        // No rebind happens once the activity is finishing or destroyed.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return
        }
        adapter.notifyItemChanged(adapter.getItemPosition(item))
    }
}
