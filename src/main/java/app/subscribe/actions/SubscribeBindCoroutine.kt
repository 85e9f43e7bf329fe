/*
 * Sets the subscription screen's restore link, lifetime group, status bar, close icon and status
 * text from the user's VIP state. SubscribeHandler runs it on the main thread each time a product
 * state arrives, so every call recomputes the views from the current session.
 */
package app.subscribe.actions

import android.view.View
import app.api.UserSession
import app.log.AdPreferenceCodec
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivitySubscribeBinding
import com.bp.healthtracker.network.entity.resp.ProductGoods
import com.bp.healthtracker.ui.activity.subscribe.SubscribeActivity

class SubscribeBindCoroutine {
    operator fun invoke(
        binding: ActivitySubscribeBinding,
        activity: SubscribeActivity,
        product: ProductGoods
    ) {
        // The restore link shows only while the user has no valid VIP.
        binding.tvRestore.visibility = if (!UserSession.isVipValid()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.groupAlaway.visibility = if (UserSession.isLifetimeVip()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // This reads back the visibility set just above, so a lifetime VIP takes this branch even
        // if also valid, and then tvTips and tvStatus are left as they were.
        if (binding.groupAlaway.visibility == View.VISIBLE) {
            AdPreferenceCodec.setLightStatusBar(activity, false)
            com.bumptech.glide.c.k(binding.ivClose, R.color.white)
        } else if (UserSession.isVipValid()) {
            // 设置订阅周期文本
            binding.tvTips.visibility = View.VISIBLE
            // The period text comes from the product passed in.
            binding.tvStatus.text = activity.getString(
                R.string.blood_pressure_Pro_29, activity.getProductPeriodText(product))
        }
    }
}
