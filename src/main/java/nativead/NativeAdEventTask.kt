/*
 * A Runnable that replays one native-ad event: eventType 0 calls onAdClicked on ad.c, any other
 * value calls onAdImpression; a null ad.c makes run a no-op.
 */
package nativead

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

class NativeAdEventTask(
    val ad: LevelPlayNativeAd,
    val info: AdInfo,
    val eventType: Int
) : Runnable {

    override fun run() {
        when (eventType) {
            0 -> ad.c?.onAdClicked(ad, info)
            else -> ad.c?.onAdImpression(ad, info)
        }
    }
}
