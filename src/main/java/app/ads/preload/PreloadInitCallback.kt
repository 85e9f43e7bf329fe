/*
 * Waits for the ad SDK's start result and, only on success, preloads ads of adType for the
 * activity; a failed start preloads nothing.
 */
package app.ads.preload

import ad.callback.AdHelper
import ads.config.AdEventCallback
import ads.manager.AdPreloader
import android.app.Activity
import com.ads.base.model.ShowType

/**
 * SDK 未初始化时的预加载：初始化成功后再按 [adType] 预加载。
 */
class PreloadInitCallback(
    private val activity: Activity,
    private val adType: ShowType?,
    private val helper: AdHelper
) : AdEventCallback {

    override fun onResult(success: Boolean) {
        if (success) {
            AdPreloader.preload(activity, adType)
        }
    }
}
