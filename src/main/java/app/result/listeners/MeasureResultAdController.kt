/*
 * Listens to ad events for one of MeasureResultActivity's two ad layouts and picks the layout by
 * slot on every callback. Revenue hides that layout's placeholder, a reward shows the layout, and
 * completion hides it again.
 */
package app.result.listeners

import android.view.View
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.healthtracker.ui.activity.result.MeasureResultActivity
import ads.listener.DefaultAdListener

/**
 * Slot 0 drives layoutIndexAd (the first ad); every other slot value drives layoutNativeAd.
 */
class MeasureResultAdController(
    private val activity: MeasureResultActivity,
    private val slot: Int
) : DefaultAdListener() {

    override fun onRevenue(platform: Platform, showType: ShowType?, value: Double) {
        if (slot == 0) {
            super.onRevenue(platform, showType, value)
            activity.binding.layoutIndexAd.placeholderAd.visibility = View.GONE
        } else {
            super.onRevenue(platform, showType, value)
            activity.binding.layoutNativeAd.placeholderAd.visibility = View.GONE
        }
    }

    /**
     * Slot 0 is ready only while the activity is neither finishing nor destroyed, and other slots
     * use the base listener's answer.
     */
    override fun isReady(): Boolean {
        return if (slot == 0) {
            !activity.isFinishing && !activity.isDestroyed
        } else {
            super.isReady()
        }
    }

    /**
     * onReward and onComplete skip the base implementations, unlike onRevenue.
     */
    override fun onReward() {
        if (slot == 0) {
            activity.binding.layoutIndexAd.root.visibility = View.VISIBLE
        } else {
            activity.binding.layoutNativeAd.root.visibility = View.VISIBLE
        }
    }

    override fun onComplete() {
        if (slot == 0) {
            activity.binding.layoutIndexAd.root.visibility = View.GONE
        } else {
            activity.binding.layoutNativeAd.root.visibility = View.GONE
        }
    }
}
