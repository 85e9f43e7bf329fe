/*
 * Gives every AdEventListener callback an empty body, so a subclass overrides only the events it
 * needs; onAdShow and onAdClick are final and do nothing, so subclasses cannot react to them
 * through this adapter.
 */
package ads.listener

import com.ads.base.model.Platform
import com.ads.base.model.ShowType

/**
 * Description: 广告监听Adapter（仅实现部分接口）
 */
abstract class AdListenerAdapter : AdEventListener {

    final override fun onAdShow(type: ShowType?) {
    }

    override fun onAdLoad(platform: Platform, type: ShowType?) {
    }
    
    override fun onAdLoadFailed(platform: Platform, showType: ShowType, code: Int, message: String) {
    }
    
    override fun onAdRevenue(platform: Platform, type: ShowType?, revenue: Double) {
    }

    final override fun onAdClick() {
    }
    
    override fun onAdTimer(time: Long, progress: Double) {
    }
}
