/*
 * Relays interstitial events to the caller's listener while updating AdHelper state, dismissing
 * the loading overlay and reporting impressions and revenue. It shares startTime and showedFlag
 * with AdHelper.showInterstitialAd: onAdRevenue sets the flag, and onAdClick ends the ad through
 * onAdTimer only after that. For the Inter show type, show and click events are tracked instead of
 * forwarded; other types forward them. onAdTimer clears isShowingAd and retentionData and passes
 * on the elapsed time since the request.
 */
package ad.callback

import androidx.appcompat.app.AppCompatActivity
import ads.listener.AdEventListener
import app.ads.tracking.AdRevenueReporter
import app.analytics3.SettingsCache
import app.anim.KvStore
import app.log.logDebug
import analytics2.TimeUtils
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.RetentionData
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.Ref
import loading.LoadingManager

class InterstitialListener(
    private val adHelper: AdHelper,
    private val activity: AppCompatActivity,
    private val listener: AdEventListener?,
    private val startTime: Ref.LongRef,
    private val placeId: String,
    private val showType: ShowType,
    private val showedFlag: Ref.BooleanRef,
    private val unitId: String?
) : AdEventListener {

    //广告关闭
    override fun onAdTimer(
        time: Long,
        bid: Double
    ) {
        adHelper.isShowingAd = false
        LoadingManager.dismissActivityLoading(activity)
        // The incoming time is replaced by the elapsed time since the request: a start of 10000
        // and a current time of 13500 pass 3500.
        listener?.onAdTimer(TimeUtils.now() - startTime.element, bid)
        adHelper.retentionData = null
    }

    override fun onAdShow(type: ShowType?) {
        if (showType == ShowType.Inter) {
            AdHelper.trackAdEvent(adHelper, "Sum_AdError_Show", placeId, Platform.Other, false)
        } else {
            listener?.onAdShow(type)
        }
    }


    // 广告展示回调
    override fun onAdRevenue(
       platform: Platform,
       type: ShowType?,
       revenue: Double
    ) {
        if (showType === ShowType.Inter) {
            // Retention data is set only for interstitials and is cleared again in onAdTimer.
            adHelper.retentionData = RetentionData(PushObject.RETENTION_3)
        }
        PressureApp.instance.showedAd = (true)
        TimeUtils.now()
        showedFlag.element = (true)
        adHelper.isShowingAd = (true)
        LoadingManager.dismissActivityLoading(activity)
        logDebug("insideShowInterstitialAd onShowed", AdHelper.TAG)
        listener?.onAdRevenue(platform, type, revenue)

        AdRevenueReporter.reportRevenueTiers(revenue)

        // A null type is treated as Inter for the impression report.
        val adFormat = type ?: ShowType.Inter
        // With no unit id, ad mode 2 or 3 reports an empty unit; other modes report the default
        // unit string.
        val adUnit = unitId ?: if(app.evtevex.AdHelper.adMode == 2 || app.evtevex.AdHelper.adMode == 3) "" else  "YOUR_AD_UNIT_ID"
        AdRevenueReporter.reportAdImpression(platform, adFormat, adUnit, revenue)

        if (showType === ShowType.Inter) {
            AdHelper.trackAdEvent(adHelper, "Sum_InterstitialAd_Show_YksxM", placeId, platform)
        }
        // 插屏广告展示总次数，增量加一
        val showCount = ++SettingsCache.interShowCount
        try {
            // Falls back to the default store when KvStore has none.
            val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV()
            mmkv.encode("key_inter_show_count", showCount)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    // 广告点击回调
    override fun onAdLoad(platform: Platform, type: ShowType?) {
        // Ad params are set for every show type before the branch, with a null type treated as
        // Inter.
        app.evtevex.AdHelper.setAdParams(platform, placeId, showType, type ?: ShowType.Inter)
        if (showType === ShowType.Inter) {
            AdHelper.trackAdEvent(adHelper, "Sum_InterstitialAd_Click_CoDea", placeId, platform)
        } else {
            listener?.onAdLoad(platform, type)
        }
    }

    // 广告展示失败的回调
    override fun onAdLoadFailed(
        platform: Platform, showType: ShowType, code: Int,
        message: String
    ) {
        LoadingManager.dismissActivityLoading(activity)
        // This showType is the callback parameter, which shadows the constructor property, so the
        // check uses the type reported by the SDK.
        if (showType == ShowType.Inter) {
            AdHelper.trackShowError(placeId, ShowType.Inter, message, code)
        }
        listener?.onAdLoadFailed(platform, showType, code, message)
    }

    // 检查广告关闭
    override fun onAdClick() {
        logDebug("checkClose", AdHelper.TAG)
        // 如果未展示过广告，则直接返回
        if (!showedFlag.element) {
            return
        }
        logDebug("checkClose show", AdHelper.TAG)
        // 计算从开始展示到现在的时长
        val lastTime = startTime.element
        val timeless = TimeUtils.now() - lastTime
        onAdTimer(timeless, 0.0)
    }
}
