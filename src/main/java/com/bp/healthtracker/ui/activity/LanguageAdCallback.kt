package com.bp.healthtracker.ui.activity

import android.view.View
import ads.listener.DefaultAdListener
import app.splash.LanMode
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.healthtracker.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Listener for the native ad of an ad row in the language list: the row's placeholder is hidden
 * once the ad is on screen; when the request ends with nothing shown, the row is removed.
 */
class LanguageAdCallback(
    val holder: BaseViewHolder,
    val activity: LangSelectActivity,
    val adapter: BaseMultiItemQuickAdapter<LanMode, BaseViewHolder>,
    val item: LanMode,
) : DefaultAdListener() {

    private var shown = false

    override fun isReady(): Boolean = !activity.isFinishing && !activity.isDestroyed

    override fun onShow(type: ShowType?) {
        shown = true
        holder.getViewOrNull<View>(R.id.placeholderAd)?.visibility = View.GONE
    }

    override fun onRevenue(platform: Platform, type: ShowType?, revenue: Double) {
        onShow(type)
    }

    override fun onComplete() {
        if (!shown) adapter.remove(item)
    }
}
