/*
 * Forwards ad lifecycle events to the static adInterCallBack of one of two host activities. It
 * picks NativeAdActivity when type is 0 and NativeAdOpenActivity for any other value, and always
 * reports ShowType.FullMix instead of the incoming type. The activity passed in must be an
 * instance of the class that type selects, because onRevenue and onDismiss cast it and throw
 * ClassCastException otherwise. onRevenue stores the value in adDuration, stretches the ad's
 * native_outer_view and makes the ad container visible. onDismiss loads another native ad while
 * the activity is still alive.
 */
package ad.callback

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.log.logDebug
import ads.listener.AdLifecycleListener
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.healthtracker.R
import com.bp.healthtracker.ad.inside.NativeAdActivity
import com.bp.healthtracker.ad.inside.NativeAdOpenActivity

// ── NativeAdCallback ────────────────────────────────────────────────────────

class NativeAdCallback(val activity: AppCompatActivity, val type: Int) : AdLifecycleListener {
    override fun onLoad(format: Platform, adType: ShowType) {
        when (type) { 0 -> NativeAdActivity.adInterCallBack?.onAdLoad(format, ShowType.FullMix); else -> NativeAdOpenActivity.adInterCallBack?.onAdLoad(format, ShowType.FullMix) }
    }
    override fun onError(code: Int, message: String) { when (type) {
        0 -> { }; else -> { }
    } }
    override fun onShow(adType: ShowType) { when (type) { 0 -> NativeAdActivity.adInterCallBack?.onAdShow(ShowType.FullMix); else -> NativeAdOpenActivity.adInterCallBack?.onAdShow(ShowType.FullMix) } }
    override fun onRevenue(format: Platform, adType: ShowType, value: Double) { when (type) { 0 -> (activity as NativeAdActivity).let { act ->
        act.adDuration = value
        NativeAdActivity.adInterCallBack?.onAdRevenue(format, ShowType.FullMix, value)
        val binding = act.mViewBind
        // Only this branch restores the root view's alpha; both branches finish by setting rlAd's
        // alpha to 1.
        binding.root.alpha = 1f
        if (binding.rlAd.childCount > 0) {
            binding.rlAd.getChildAt(0)?.let { parent ->
                val view = (parent as ViewGroup).findViewById<View>(R.id.native_outer_view)
                if (view != null) {
                    // The cast throws if the view's layout params are not MarginLayoutParams.
                    val params = view.layoutParams as android.view.ViewGroup.MarginLayoutParams
                    // Uses the full system display height in pixels, for example 2400 on a
                    // 1080x2400 screen, while the other branch copies the root view's current
                    // height, which is 0 if the root has not been laid out yet.
                    val screenHeight = android.content.res.Resources.getSystem().displayMetrics.heightPixels
                    params.height = screenHeight
                    view.layoutParams = params
                }
            }
        }
        binding.rlAd.alpha = 1f
    }; else -> (activity as NativeAdOpenActivity).let { act ->
        act.adDuration = value
        "NativeAdOpenActivity show".logDebug("PressureLog")
        NativeAdOpenActivity.adInterCallBack?.onAdRevenue(format, ShowType.FullMix, value)
        if (act.mViewBind.rlAd.childCount > 0) {
            act.mViewBind.rlAd.getChildAt(0)?.let { parent ->
                val view = (parent as ViewGroup).findViewById<View>(R.id.native_outer_view)
                if (view != null) {
                    val params = view.layoutParams as android.view.ViewGroup.MarginLayoutParams
                    params.height = act.mViewBind.root.height
                    view.layoutParams = params
                }
            }
        }
        act.mViewBind.rlAd.alpha = 1f
    } } }
    override fun onBidWon(format: Platform, adType: ShowType, priceMicro: Double) { when (type) { 0 -> {}; else -> {} } }
    override fun onDismiss() { when (type) {
        0 -> {
            val act = activity as NativeAdActivity
            // Skips the reload once the activity is finishing or destroyed, so no ad is loaded
            // into a closing screen.
            if (!act.isFinishing && !act.isDestroyed) act.loadNativeAd()
        }
        else -> {
            val act = activity as NativeAdOpenActivity
            if (!act.isFinishing && !act.isDestroyed) act.loadNativeAd()
        }
    } }
    override fun onComplete() { when (type) { 0 -> {}; else -> {} } }
    override fun onReward() { when (type) { 0 -> Unit; else -> Unit } }
    /**
     * Reports ready for every type value.
     */
    override fun isReady(): Boolean { return when (type) { 0 -> true; else -> true } }
}
