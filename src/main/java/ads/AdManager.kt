package ads

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import ads.listener.AdLifecycleListener
import ads.listener.AdListenerAdapter
import app.evtevex.AdHelper
import com.ads.base.model.NativeViewType
import com.ads.base.model.Platform
import com.ads.base.model.ShowType

/**
 * The screens' short forms of the ad calls; each hands over to [AdHelper], which decides whether
 * an ad is shown (VIP, hidden places) and reports completion when none is.
 */
object AdManager {

    /** Interstitial for [placeId]; [callBack] hears the ad's events and its completion. */
    @JvmStatic
    fun showAd(activity: AppCompatActivity, placeId: String, callBack: AdListenerAdapter) {
        AdHelper.showInterstitial(activity, placeId, callBack)
    }

    /** Interstitial for [placeId]; [onDone] runs once it is over or when none is shown. */
    @JvmStatic
    fun showInterstitialAd(activity: AppCompatActivity, placeId: String, onDone: () -> Unit) {
        AdHelper.showInterstitial(activity, placeId, onDone)
    }

    /**
     * Full-screen ad ahead of [onDone] (the interstitial supplement check, [needRequest] as
     * given); [onDone] runs unless the activity is finishing or destroyed.
     */
    @JvmStatic
    fun showInterstitial(activity: AppCompatActivity, placeId: String, needRequest: Boolean, onDone: () -> Unit) {
        AdHelper.showFullScreenAd(activity, placeId, needRequest, onDone)
    }

    /** Whether a native ad is loaded and ready to show. */
    @JvmStatic
    fun isNativeReady(): Boolean = AdHelper.isNativeLoaded()

    /** Shows a native ad of [layoutType] in [containerView]. */
    @JvmStatic
    fun showNative(containerView: ViewGroup, layoutType: NativeViewType, placeId: String, callBack: AdLifecycleListener) {
        AdHelper.showNative(containerView, layoutType, placeId, ShowType.Mix, callBack)
    }
}
