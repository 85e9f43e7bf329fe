/*
 * Adapts AdEventCallback for SDK start-up: any init result, success or not, triggers interstitial
 * loads for the unit ids in callbackData, and initAds starts identifier setup for the current
 * activity.
 */
package ad.callback

import androidx.appcompat.app.AppCompatActivity
import ads.config.AdEventCallback
import ads.identifier.AdIdManager
import ads.manager.InterstitialManager
import app.callback.InitCallbackWrapper
import app.sleep.ActionCallbackDispatcher
import com.frame.mvvm.base.Ktx
import kotlin.jvm.internal.Ref

class AdInitCallback(
    val callbackData: Ref.ObjectRef<Array<String>>,
    val currentActivity: AppCompatActivity,
) : AdEventCallback {
    override fun onResult(success: Boolean) {
        // callbackData.element is read when the result arrives, so ids the creator stores in the
        // holder before then are the ones loaded.
        InterstitialManager.loadInterstitial(
            Ktx.appContext,
            callbackData.element
        )
    }

    override fun initAds(callback: ActionCallbackDispatcher) {
        AdIdManager.init(currentActivity, InitCallbackWrapper(callback))
    }

}
