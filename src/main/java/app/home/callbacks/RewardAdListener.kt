/*
 * When a reward ad fails to load, it lets the base adapter handle the failure first, then shows
 * the RewardAD_Toast message.
 */
package app.home.callbacks

import ads.listener.AdListenerAdapter
import app.common.toast.ToastUtils
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.healthtracker.R

class RewardAdListener : AdListenerAdapter() {
    override fun onAdLoadFailed(platform: Platform, showType: ShowType, result: Int, msg: String) {
        super.onAdLoadFailed(platform, showType, result, msg)
        ToastUtils.show(R.string.RewardAD_Toast)
    }
}
