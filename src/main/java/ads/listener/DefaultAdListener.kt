/*
 * Implements AdLifecycleListener with empty callbacks, so a subclass overrides only the events it
 * cares about; onLoad, onError and onBidWon are final and do nothing, and isReady returns true
 * unless a subclass overrides it.
 */
package ads.listener

import com.ads.base.model.Platform
import com.ads.base.model.ShowType

/**
 * 对[AdLifecycleListener]简单实现，重写部分方法让子类更关注特定事件
 *
 */
abstract class DefaultAdListener : AdLifecycleListener {

    final override fun onLoad(platform: Platform, type: ShowType?) {
    }

    override fun isReady(): Boolean = true

    final override fun onError(code: Int, message: String) {
    }

    override fun onShow(type: ShowType?) {
    }

    override fun onReward() {
    }

    override fun onComplete() {
    }

    final override fun onBidWon(platform: Platform, type: ShowType?, revenue: Double) {
    }

    override fun onRevenue(platform: Platform, type: ShowType?, revenue: Double) {
    }

    override fun onDismiss() {
    }
}
