/*
 * Listens to one supplementary ad show and updates AdHelper's shared state. On revenue it
 * increments the per-key count and records the key in pendingPlaces. It then clears the
 * supplementing flag, removes every pending id from openedPlaces, forwards to the delegate and
 * stores the show time for the placement. Load failure and the timer callback also clear the flag
 * and forward to the delegate; a failure re-marks the screen as opened when retryOnFailure is set.
 */
package app.evtevex

import ads.listener.AdEventListener
import ads.listener.AdListenerAdapter
import app.anim.KvStore
import app.log.AdPreferenceCodec
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import kotlin.jvm.internal.Ref

class SupplementShowCallback(val adInfo: Ref.ObjectRef<String>, val pendingIds: ArrayList<String>, val delegate: AdEventListener?, val placementKey: String, val retryOnFailure: Boolean) :
    AdListenerAdapter() {
    override fun onAdRevenue(platform: Platform, model: ShowType?, revenue: Double) {
        super.onAdRevenue(platform, model, revenue)
        val hashMap = AdHelper.supplementCounts
        val any = adInfo.element
        // A missing count starts at 0, so the first revenue for a key stores 1.
        hashMap[any] = (hashMap[any] as Int? ?: 0) + 1

        AdHelper.pendingPlaces.put(adInfo.element,adInfo.element)

        AdHelper.supplementing = false
        for (key in pendingIds) {
            AdHelper.openedPlaces.remove(key)
        }
        AdPreferenceCodec.logDebug("成功补充插页", "Supplement")
        this.delegate?.onAdRevenue(platform, model, revenue)
        // 记录该广告位最近一次展示的时间
        KvStore.putLong("AD_SHOW_LAST_TIME_" + placementKey, System.currentTimeMillis(), false)
    }

    override fun onAdLoadFailed(platform: Platform, showType: ShowType, code: Int, message: String) {
        super.onAdLoadFailed(platform, showType, code, message)
        AdHelper.supplementing = false
        // Only when retries are wanted is the screen marked opened again with the same key.
        if (retryOnFailure) {
            AdHelper.markScreenOpened(adInfo.element as String)
        }
        AdPreferenceCodec.logDebug("补充插页失败", "Supplement")
        this.delegate?.onAdLoadFailed(platform, showType, code, message)
        // After a failure the delegate also receives onAdTimer(0, 0.0), the same callback that the
        // close path forwards.
        this.delegate?.onAdTimer(0,0.0)
    }

    override fun onAdTimer(model: Long, rate: Double) {
        AdPreferenceCodec.logDebug("补充插页 关闭", "Supplement")
        AdHelper.supplementing = false
        delegate?.onAdTimer(model, rate)
    }
}
