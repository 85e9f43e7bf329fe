/*
 * Wraps an AdEventReporter so the banner listener and the show report can reach it through
 * AdLifecycleListener. Every event except onComplete is passed straight through. onDismiss is
 * gated by a flag shared with the creator, and isReady always answers true.
 */
package ads.manager

import ad.callback.AdEventReporter
import ads.listener.AdLifecycleListener
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import kotlin.jvm.internal.Ref

/**
 * 广告展示回调转发器
 *
 * 【广告状态回调】
 * - 接收广告展示、错误、收益等状态回调
 * - 确保 onDismiss 不会重复触发（通过 flag 标识）
 * - 转发各种状态到外部回调，避免重复触发
 */
class ForwardingShowCallback(
    private val flag: Ref.BooleanRef,           // 关闭标识，确保 onDismiss 只触发一次
    private val callback: AdEventReporter        // 实际的回调目标
) : AdLifecycleListener{
    override fun onShow(type: ShowType?) {
        callback.onShow(type)
    }

    override fun onError(code: Int, message: String) {
        callback.onError(code, message)
    }

    override fun onBidWon(platform: Platform, type: ShowType?, revenue: Double) {
        callback.onBidWon(platform, type, revenue)
    }

    override fun onLoad(platform: Platform, type: ShowType?) {
        callback.onLoad(platform, type)
    }

    override fun onRevenue(platform: Platform, type: ShowType?, revenue: Double) {
        callback.onRevenue(platform, type, revenue)
    }

    override fun onReward() {
        callback.onReward()
    }

    override fun onComplete() {
    }

    /**
     * Passes the event on only while the flag is false, and sets the flag first, so at most one
     * onDismiss gets through per flag. showBanner creates the flag already set to true.
     */
    override fun onDismiss() {
        // 只触发一次 onDismiss，避免重复回调
        if (flag.element) {
            return
        }
        flag.element = true
        
        // 转发 onDismiss 回调
        callback.onDismiss()
    }

    /**
     * 该转发回调始终返回 true，表示内容已准备好展示
     */
    override fun isReady(): Boolean = true
}
