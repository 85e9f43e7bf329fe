/*
 * Reports a winning ad show to the callback registered for a placement, with kind choosing which
 * manager's map is used. Each branch converts the info to a Platform and builds a log line. It
 * then looks up the listener and passes on the eCPM, or 0.0 when info is null. The task is posted
 * to the main handler, so the lookup sees the map at run time, not at posting time; a missing
 * entry means no callback.
 */
package ads.manager

import android.text.TextUtils
import app.exception.StringUtils
import ads.listener.AdFailureListener
import ads.listener.AdLifecycleListener
import com.ads.base.model.AdType
import com.ads.base.model.ShowType
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import app.util.AppUtils
import kotlin.jvm.internal.Intrinsics

/**
 * 广告展示上报任务
 *
 * 【广告展示上报】
 * - 记录广告展示信息，包括广告信息、占位ID、任务类型
 * - 根据任务类型获取对应的平台信息和回调函数
 * - 执行广告展示回调
 *
 * 【广告类型支持】
 * - Banner 广告展示上报
 * - Mix/Native 广告展示上报
 * - AppOpen 广告展示上报
 */
class ShowReportTask(
    private val info: OptAdInfo?,          // 广告信息
    private val placeId: String,               // 占位ID
    private val kind: Int           // 任务类型：0 Banner，1 Mix，其余 AppOpen
) : Runnable {
    override fun run() {
        when (kind) {
            // Calls onBidWon on the entry in BannerAdManager.callbacks.
            0 -> {
                // Banner 广告展示上报
                val info = this.info
                val platform = AdSdkHelper.toPlatform(info)
                val text = AdType.BANNER.text
                val mainInfo = info?.getMainInfo()

                val fullString = StringUtils.concat3(text, " 广告展示，广告平台：", mainInfo.toString())
                // 日志记录
                if (AppUtils.logEnabled && !TextUtils.isEmpty(fullString)) {
                    Intrinsics.checkNotNull(fullString)
                }
                val get = BannerAdManager.callbacks.get(placeId) as? AdLifecycleListener
                // 如果存在对应的回调，执行展示回调
                if (get != null) {
                    get.onBidWon(platform, ShowType.Banner, info?.getEcpm()?:0.0)
                }
                return
            }
            // Uses NativeManager's callbacks and reports ShowType.Mix.
            1 -> {
                // Mix/Native 广告展示上报
                val info = this.info
                val platform = AdSdkHelper.toPlatform(info)
                val text = AdType.MIX.text
                val mainInfo = info?.getMainInfo()

                val fullString = StringUtils.concat3(text, " 广告展示，广告平台：", mainInfo.toString())
                // 日志记录
                if (AppUtils.logEnabled && !TextUtils.isEmpty(fullString)) {
                    Intrinsics.checkNotNull(fullString)
                }
                val get = NativeManager.callbacks.get(placeId) as? AdLifecycleListener
                // 如果存在对应的回调，执行展示回调
                if (get != null) {
                    get.onBidWon(platform, ShowType.Mix, info?.getEcpm()?:0.0)
                }
                return
            }
            else -> {
                // AppOpen 广告展示上报
                val info = this.info
                // Reads AppOpenManager.openAds, expects an AdFailureListener there, and calls
                // onBid, which takes no show type. The log line uses the platform text, not the
                // main info.
                val platform = AdSdkHelper.toPlatform(info)
                val text = AdType.OPEN.text
                val platformText = platform.text
                val fullString = StringUtils.concat3(text, " 广告展示，广告平台：", platformText)
                // 日志记录
                if (AppUtils.logEnabled && !TextUtils.isEmpty(fullString)) {
                    Intrinsics.checkNotNull(fullString)
                }
                val get = AppOpenManager.openAds.get(placeId) as? AdFailureListener
                // 如果存在对应的回调，执行展示回调
                if (get != null) {
                    get.onBid(platform, info?.getEcpm()?:0.0)
                }
                return
            }
        }
    }
}
