/*
 * Adapts ad lifecycle callbacks for one ad placement. Each callback may be forwarded to a wrapped
 * listener and turned into revenue reports, tracking events, Firebase events and ad-parameter
 * updates. The mode set by the constructor decides every branch, and extra holds either the banner
 * container or the expected ShowType it is compared with. In banner mode a revenue callback also
 * queues a BannerReshowTask with BannerRefreshManager unless one is already pending for the same
 * placeId. Both modes store a RetentionData on the AdHelper in onLoad, which RetentionResetTask
 * later reads and clears.
 */
package ad.callback

import android.os.Bundle
import android.view.ViewGroup
import ads.listener.AdLifecycleListener
import adparams.AdParamsHolder
import app.evtevex.BannerRefreshManager
import app.ads.tracking.AdRevenueReporter
import app.log.AdPreferenceCodec
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.RetentionData
import com.frame.mvvm.base.Ktx
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * 广告生命周期事件上报适配器。
 *
 * 同一个 class 覆盖两种构造形态，内部靠 `mode: Int` 区分行为：
 * - `mode = 0`：Banner 场景（持有 AdLifecycleListener + container: ViewGroup）
 * - `mode = 1`：混合场景（持有 AdLifecycleListener + showType: ShowType）
 *
 * `placeId` 作为事件上报的广告位 ID。
 */
class AdEventReporter : AdLifecycleListener {

    /**
     * Fixed at construction: 0 from the container constructor, 1 from the ShowType one. Every when
     * below treats any value other than 0 as the mixed case.
     */
    private val mode: Int

    /**
     * May be null in banner mode, where calls use ?. instead. Mixed-mode paths dereference it with
     * !!, so a null listener there throws when those callbacks fire.
     */
    private val delegate: AdLifecycleListener?
    private val extra: Any   // ViewGroup or ShowType
    /**
     * The AdHelper passed to trackAdEvent and given the RetentionData in onLoad.
     */
    private val owner_: AdHelper
    /**
     * Placement ID sent with every tracked event and appended to the Firebase event names. It is
     * also the key that prevents a second pending banner refresh.
     */
    private val placeId: String

    /** Banner 场景构造：mode=0 */
    constructor(listener: AdLifecycleListener?, owner: AdHelper, placeId: String, container: ViewGroup) {
        this.mode = 0
        this.delegate = listener
        this.owner_ = owner
        this.placeId = placeId
        this.extra = container
    }

    /** 混合场景构造：mode=1 */
    constructor(listener: AdLifecycleListener?, showType: ShowType, owner: AdHelper, placeId: String) {
        this.mode = 1
        this.delegate = listener
        this.extra = showType
        this.owner_ = owner
        this.placeId = placeId
    }

    private fun clearState() {}
    private fun releaseResources() {}

    /**
     * Both branches give the delegate's answer, or false when there is no delegate.
     */
    override fun isReady(): Boolean = when (mode) {
        0 -> delegate?.isReady() ?: false
        else -> delegate?.isReady() ?: false
    }

    override fun onBidWon(platform: Platform, type: ShowType?, revenue: Double) {
        when (mode) {
            0 -> {
                // 只有 Banner 模式记录收入；混合模式为空操作
                AdRevenueReporter.reportRevenueTiers(revenue)
                AdRevenueReporter.reportAdImpression(
                    platform, type ?: ShowType.Banner, "IAD_PUB_1003472", revenue
                )
            }
            else -> { /* no-op */ }
        }
    }

    override fun onComplete() {
        when (mode) {
            0 -> { /* no-op */ }
            else -> { /* no-op */ }
        }
    }

    override fun onShow(type: ShowType?) {
        // mode=0 (Banner): 先 track 事件，再转发（delegate 可为空）
        // mode=1 (混合): 先 forward 再 track 一次事件
        when (mode) {
            0 -> {
                // Tagged Platform.Other because onShow receives no platform.
                AdHelper.Companion.trackAdEvent(owner_, "Sum_AdError_Show", placeId, Platform.Other, false)
                delegate?.onShow(type)
            }
            else -> {
                delegate!!.onShow(type)
                AdHelper.Companion.trackAdEvent(owner_, "Sum_AdError_Show", placeId, Platform.Other, false)
            }
        }
    }

    override fun onError(errorCode: Int, message: String) {
        // 两种模式只在上报的 ShowType 上不同
        when (mode) {
            0 -> AdHelper.trackShowError(placeId, ShowType.Banner, message, errorCode)
            else -> AdHelper.trackShowError(placeId, ShowType.Mix, message, errorCode)
        }
    }

    override fun onRevenue(platform: Platform, type: ShowType?, revenue: Double) {
        val containerOrType = extra
        when (mode) {
            0 -> {
                // Banner: 转发 → 记收入 → track Banner_Show → 无待刷新记录时注册刷新
                delegate?.onRevenue(platform, type, revenue)
                AdRevenueReporter.reportRevenueTiers(revenue)
                AdRevenueReporter.reportAdImpression(
                    platform, type ?: ShowType.Banner, "IAD_PUB_1003472", revenue
                )
                val owner = owner_
                val id = placeId
                // This cast holds in mode 0, since only the container constructor sets mode 0 and
                // it stores a ViewGroup in extra.
                val container = containerOrType as ViewGroup
                AdHelper.Companion.trackAdEvent(owner, "Sum_BannerAd_Show_YksxM", id, platform)
                val toRun = BannerReshowTask(owner, container, id, delegate, 1)
                // Only one refresh per placement is queued. If pendingRefreshes already holds an
                // entry whose placeId is "home", a later callback for "home" builds its task but
                // never schedules it.
                val hasPending = BannerRefreshManager.pendingRefreshes.any { it.placeId == id }
                if (!hasPending) {
                    BannerRefreshManager.scheduleRefresh(id, toRun)
                }
            }
            else -> {
                // 混合场景
                val expectedShowType = containerOrType as ShowType
                val owner = owner_
                val id = placeId
                // extra holds the ShowType given to the mode-1 constructor. Revenue tiers, the
                // impression under ShowType.Mix and the native show event are reported only when
                // it is Mix.
                if (expectedShowType == ShowType.Mix) {
                    delegate!!.onRevenue(platform, type, revenue)
                    AdRevenueReporter.reportRevenueTiers(revenue)
                    AdRevenueReporter.reportAdImpression(
                        platform, type ?: ShowType.Mix, "IAD_PUB_1003471", revenue
                    )
                    AdHelper.Companion.trackAdEvent(owner, "Sum_NativeAd_Show_YksxM", id, platform)
                } else {
                    // 非预期 showType：只转发回调，不记收入
                    delegate!!.onRevenue(platform, type, revenue)
                }
                // Firebase 事件：Sum_NativeAd_Show_YksxM_Success_<placeId>
                val eventName = "Sum_NativeAd_Show_YksxM_Success_$id"
                // Runs after either branch above, with an empty Bundle. For example, placeId
                // "home" gives Sum_NativeAd_Show_YksxM_Success_home, which is also written to
                // AdPreferenceCodec under the AgentReport tag.
                val bundle = Bundle()
                val firebase = FirebaseAnalytics.getInstance(Ktx.Companion.getAppContext())
                firebase.logEvent(eventName, bundle)
                AdPreferenceCodec.logError("event $eventName", "AgentReport")
            }
        }
    }

    override fun onLoad(platform: Platform, type: ShowType?) {
        // mode=1 且预期 showType 不是 Mix 时，才转发给 delegate
        val owner = owner_
        val id = placeId
        when (mode) {
            0 -> {
                // Banner mode records Banner as both the expected and the actual show type,
                // ignoring the type argument.
                AdParamsHolder.setAdParams(platform, id, ShowType.Banner, ShowType.Banner)
                AdHelper.Companion.trackAdEvent(owner, "Sum_BannerAd_Click_CoDea", id, platform)
                owner.retentionData = RetentionData(PushObject.RETENTION_4)
            }
            else -> {
                // A null type falls back to Mix before it is stored beside the expected type taken
                // from extra.
                val showType = type ?: ShowType.Mix
                val expectedShowType = extra as ShowType
                AdParamsHolder.setAdParams(platform, id, expectedShowType, showType)
                // Set in both modes; RetentionResetTask.run consumes and clears this value.
                owner.retentionData = RetentionData(PushObject.RETENTION_4)
                if (expectedShowType == ShowType.Mix) {
                    AdHelper.Companion.trackAdEvent(owner, "Sum_NativeAd_Click_CoDea", id, platform)
                } else {
                    // showType 不匹配时，onLoad forward delegate
                    delegate!!.onLoad(platform, type)
                }
            }
        }
    }

    override fun onDismiss() {
        when (mode) {
            0 -> delegate?.onDismiss()
            else -> {
                // 混合模式直接转发，不做 null check
                delegate!!.onDismiss()
            }
        }
    }

    override fun onReward() {
        when (mode) {
            0 -> delegate?.onReward()
            else -> {
                // In mixed mode the Prepare event for this placement is logged to Firebase and
                // AdPreferenceCodec before the delegate is called.
                val id = placeId
                val eventName = "Sum_NativeAd_Show_YksxM_Prepare_$id"
                val bundle = Bundle()
                val firebase = FirebaseAnalytics.getInstance(Ktx.Companion.getAppContext())
                firebase.logEvent(eventName, bundle)
                AdPreferenceCodec.logError("event $eventName", "AgentReport")
                delegate!!.onReward()
            }
        }
    }
}
