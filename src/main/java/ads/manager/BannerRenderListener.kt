/*
 * Receives SDK render events for one banner show and routes them to the callback that
 * BannerAdManager registered under the same placement id. Non-Admob shows are reported from
 * onAdShowSuccess, Admob shows from the first onAdmobPingBack. Both post a ShowReportTask that
 * calls onBidWon. Later Admob ping backs and onEvteVex go through refreshBanner, which calls
 * onRevenue. showBanner creates a new listener for each show, so pingSent starts false every time.
 */
package ads.manager

import android.text.TextUtils
import android.view.ViewGroup
import app.exception.StringUtils
import app.util.AppUtils
import ad.callback.AdEventReporter
import ads.listener.AdLifecycleListener
import com.ads.base.model.AdType
import com.ads.base.model.ShowType
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener
import kotlin.jvm.internal.Intrinsics

class BannerRenderListener(
    private val container: ViewGroup,           // 容器视图
    private val placeType: ShowType,           // 广告类型
    private val placeId: String,               // 占位ID
    private val callback: AdEventReporter                // 回调对象
) : OptAdRenderShowListener{
    override fun onAdShowSuccess(info: OptAdInfo?) {
        if (info != null && !info.isAdmob()) {
            // Posted instead of called directly, so the report runs on the main thread; kind 0
            // selects the banner branch.
            BannerAdManager.mainHandler.post(ShowReportTask(info, placeId, 0))
        }
    }

    override fun onAdShowFailed(info: OptAdInfo?, error: OptAdError?) {
        val platform = AdSdkHelper.toPlatform(info)
        // 日志记录
        val banner = AdType.BANNER.toString() + " 广告展示失败，广告平台：" + platform.text
        if (AppUtils.logEnabled && !TextUtils.isEmpty(banner)) {
            Intrinsics.checkNotNull(banner)
        }
        val get = BannerAdManager.callbacks.get(placeId) as? AdLifecycleListener

        // 如果存在对应的回调，执行错误回调
        if (get != null) {
            // A missing error code becomes -1 and a missing message becomes an empty string.
            get.onError(error?.getThirdErrorCode()?:-1, error?.getErrorMsg()?:"")
        }
    }

    override fun onAdClose(info: OptAdInfo?) {
        val text = AdType.BANNER.text
        val mainInfo = info?.getMainInfo()
        val fullString = StringUtils.concat3(text, " 广告关闭，广告平台：", mainInfo.toString())
        // 日志记录
        if (AppUtils.logEnabled && !TextUtils.isEmpty(fullString)) {
            Intrinsics.checkNotNull(fullString)
        }
    }

    override fun onAdmobPingBack(info: OptAdInfo?) {
        // 仅处理 Admob 广告
        if (info == null || !info.isAdmob()) {
            return
        }
        val type = AdType.BANNER
        val ecpm = info.getEcpm()

        // 日志记录
        val fullString = "$type onAdmobPingBack：$ecpm"
        if (AppUtils.logEnabled && !TextUtils.isEmpty(fullString)) {
            Intrinsics.checkNotNull(fullString)
        }

        // 处理 ping back，如果已经处理过则刷新广告
        if (pingSent) {
            refreshBanner(info)
        } else {
            pingSent = true
            BannerAdManager.mainHandler.post(ShowReportTask(info, placeId, 0))
        }
    }

    /**
     * Only non-Admob ads take this path; Admob revenue arrives through onAdmobPingBack instead.
     */
    override fun onEvteVex(info: OptAdInfo?) {
        // 仅处理非 Admob 广告
        if (info == null || info.isAdmob()) {
            return
        }

        // 刷新广告
        refreshBanner(info)
    }

    override fun onAdReward(info: OptAdInfo?, count: Int) {
    }

    override fun onAdClicked(info: OptAdInfo?) {
        val text = AdType.BANNER.text
        val mainInfo = info?.getMainInfo()

        val fullString = StringUtils.concat3(text, " 广告点击，广告平台：", mainInfo.toString())

        if (AppUtils.logEnabled && !TextUtils.isEmpty(fullString)) {
            Intrinsics.checkNotNull(fullString)
        }

        val platform = AdSdkHelper.toPlatform(info)

        // A click is passed on as onLoad with the banner show type.
        val get = BannerAdManager.callbacks.get(placeId) as? AdLifecycleListener

        if (get != null) {
            get.onLoad(platform, ShowType.Banner)
        }
    }


    override fun onAdDelayReady() {
        // 日志记录
        val text1 = AdType.BANNER.text
        val fullString : String = StringUtils.concat(text1, " onAdDelayReady")

        if (AppUtils.logEnabled && !TextUtils.isEmpty(fullString)) {
            Intrinsics.checkNotNull(fullString)
        }
        // If a delayed ad becomes ready while the caller's callback still reports ready, the
        // container is cleared and the banner shown again. That show registers a fresh listener
        // and callback for the placement.
        val banner = BannerAdManager.banner
        if (banner?.isReady() != null) {
            if (callback.isReady()) {
                container.removeAllViewsInLayout()
                BannerAdManager.showBanner(container, placeType, placeId, callback)
            }

        }
    }

    /**
     * The revenue passed on is the ad's eCPM, or 0.0 when info is null.
     */
    fun refreshBanner(info: OptAdInfo?) {
        val platform = AdSdkHelper.toPlatform(info)
        val text = AdType.BANNER.text
        val mainInfo = info?.getMainInfo()
        val fullString = StringUtils.concat3(text, " 广告刷新，广告平台：", mainInfo.toString())
        // 日志记录
        if (AppUtils.logEnabled && !TextUtils.isEmpty(fullString)) {
            Intrinsics.checkNotNull(fullString)
        }
        val get = BannerAdManager.callbacks[placeId] as? AdLifecycleListener
        // 如果存在对应的回调，执行刷新回调
        if (get != null) {
            get.onRevenue(platform, ShowType.Banner, info?.getEcpm() ?: 0.0)
        }
    }

    // 已经处理过 ping back 的标志
    private var pingSent = false

}
