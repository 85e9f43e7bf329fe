/*
 * Serves three separate roles, chosen by the constructor and recorded in kind, with adTask and
 * currentPlatform reinterpreted for each. With kind 1 it tracks requests: a weakly held active
 * set, a strongly held pending set, and hasRewarded acting as a paused flag for restartRequests
 * and toString. With kind 0, built through getInstance, it connects a cached connectivity supplier
 * to a callback that holds this manager. With kind 2 it listens to reward ad show events, forwards
 * each to RewardAdHolder.adLoader, and uses a BooleanRef to tell whether a shown event was already
 * delivered.
 */
package midanor

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.ads.base.model.AdType
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.listener.OptAdShowListener
import java.io.Serializable
import java.util.Collections
import java.util.HashSet
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import app.util.DebugConfig
import app.exception.StringUtils
import ads.manager.AdSdkHelper
import ads.manager.RewardAdHolder
import ads.manager.AdShowTask
import collections.CollectionUtils
import com.bumptech.glide.request.Request
import supply.CachedSupplier

class RewardAdManager : OptAdShowListener {
    /**
     * In kind 2 this is set by the reward callback and passed to the loader on close. In kind 1 it
     * decides whether restartRequests begins requests again or queues them.
     */
    @JvmField
    var hasRewarded: Boolean = false

    @JvmField
    val kind: Int

    /**
     * By kind, this holds a weak-keyed set of requests (1), the connectivity monitor (0), or the
     * BooleanRef shown flag (2).
     */
    @JvmField
    val adTask: Any?

    @JvmField
    val currentPlatform: Serializable?

    constructor() {
        this.kind = 1
        // The set is backed by a WeakHashMap, so a request referenced nowhere else can drop out of
        // it; the pending HashSet below keeps strong references.
        this.adTask = Collections.newSetFromMap(WeakHashMap<Request, Boolean>())
        this.currentPlatform = HashSet<Request>()
    }

    constructor(context: Context) {
        this.kind = 0
        this.currentPlatform = HashSet<Any?>()
        val supplier = ConnectivitySupplier(context)
        val cachedSupplier = CachedSupplier(supplier)
        val callback = ConnectivityCallback(this)
        // On API 24 and later the supplier and callback go to n_2; older versions use
        // NetworkMonitor instead.
        this.adTask = if (Build.VERSION.SDK_INT >= 24) {
            com.google.firebase.messaging.n_2(cachedSupplier, callback)
        } else {
            NetworkMonitor(context, cachedSupplier, callback)
        }
    }

    constructor(adTask: Ref.BooleanRef?, currentPlatform: Platform?) {
        this.kind = 2
        this.adTask = adTask
        this.currentPlatform = currentPlatform
    }

    /**
     * Removes a request from both the active and pending sets, and clears it if it was in either.
     * A null request returns true, and a request found in neither set is left alone and gives
     * false.
     */
    fun clearAndRemove(request: Request?): Boolean {
        var removed = true
        if (request == null) {
            return true
        }
        // The active-set removal is done up front, so the && below cannot skip it, and a request
        // held in both sets leaves both.
        val removedFromActive = (adTask as MutableSet<Any?>).remove(request)
        if (!(currentPlatform as HashSet<Any?>).remove(request) && !removedFromActive) {
            removed = false
        }
        if (removed) {
            request.clear()
        }
        return removed
    }

    fun restartRequests() {
        // The loop runs over a snapshot of the weak set, whose entries can vanish as requests are
        // collected.
        for (request in CollectionUtils.getSnapshot(adTask as MutableSet<Request>)) {
            // Finished or already cleared requests are skipped. Every other one is cleared, then
            // begun again when not paused, or kept in the pending set while paused.
            if (!request.isComplete() && !request.isCleared()) {
                request.clear()
                if (!hasRewarded) {
                    request.begin()
                } else {
                    (currentPlatform as HashSet<Request>).add(request)
                }
            }
        }
    }

    override fun onAdClicked(optAdInfo: OptAdInfo?) {
        val platform = AdSdkHelper.toPlatform(optAdInfo)
        val message: String = StringUtils.concat3(AdType.REWARD.text, " 广告点击，广告平台：", platform.text)
        if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(message)) {
        }
        // Each callback reads RewardAdHolder.adLoader afresh and reports nothing when it is null,
        // as it is after a close or a show failure.
        val rewardAdHolder = RewardAdHolder.adLoader
        if (rewardAdHolder != null) {
            rewardAdHolder.onAdClick(platform, ShowType.Reward)
        }
    }

    override fun onAdClose(optAdInfo: OptAdInfo?) {
        var message: String
        // If no shown event has been flagged yet, one is sent before the close, using the platform
        // given at construction rather than the one derived from optAdInfo.
        if (!(adTask as Ref.BooleanRef).element) {
            message = StringUtils.concat3(AdType.REWARD.text, " 没有回调showed，有关闭默认再触发一次showed事件：", (if (optAdInfo != null) optAdInfo.getMainInfo() else null).toString())
            if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(message)) {
            }
            val rewardAdHolder = RewardAdHolder.adLoader
            if (rewardAdHolder != null) {
                rewardAdHolder.onAdShown(currentPlatform as Platform, ShowType.Reward)
            }
        }
        val platform = AdSdkHelper.toPlatform(optAdInfo)
        message = StringUtils.concat3(AdType.REWARD.text, " 广告关闭，广告平台：", platform.text)
        if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(message)) {
        }
        val rewardAdHolder = RewardAdHolder.adLoader
        if (rewardAdHolder != null) {
            // The ecpm falls back to 0.0 when optAdInfo is null.
            rewardAdHolder.onRewardClose(hasRewarded, if (optAdInfo != null) optAdInfo.getEcpm() else 0.0)
        }
        // Clearing the loader ends this show, so later callbacks find no loader.
        RewardAdHolder.adLoader = null
    }

    override fun onAdReward(optAdInfo: OptAdInfo?, count: Int) {
        // Marked here so that the later close reports the reward; the show itself reaches the
        // loader through onAdShowed with its ecpm.
        hasRewarded = true
        val platform = AdSdkHelper.toPlatform(optAdInfo)
        val message: String = StringUtils.concat3(AdType.REWARD.text, " 广告奖励，广告平台：", platform.text)
        if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(message)) {
        }
        val rewardAdHolder = RewardAdHolder.adLoader
        if (rewardAdHolder != null) {
            val ecpm = if (optAdInfo != null) optAdInfo.getEcpm() else 0.0
            rewardAdHolder.onAdShowed(platform, ShowType.Reward, ecpm)
        }
    }

    override fun onAdShowFailed(optAdInfo: OptAdInfo?, optAdError: OptAdError?) {
        val platform = AdSdkHelper.toPlatform(optAdInfo)
        val message: String = StringUtils.concat3(AdType.REWARD.text, " 广告展示失败，广告平台：", platform.text)
        if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(message)) {
        }
        val rewardAdHolder = RewardAdHolder.adLoader
        if (rewardAdHolder != null) {
            // A null error is reported as code -1 with an empty message.
            rewardAdHolder.onAdShowError(
                platform,
                ShowType.Reward,
                if (optAdError != null) optAdError.thirdErrorCode else -1,
                optAdError?.errorMsg ?: ""
            )
        }
        RewardAdHolder.adLoader = null
    }

    override fun onAdShowSuccess(optAdInfo: OptAdInfo?) {
        // Non-Admob shows post the show task from this callback, while Admob shows post it from
        // onAdmobPingBack; the isAdmob check splits the work between the two.
        if (optAdInfo != null && !optAdInfo.isAdmob()) {
            // The task runs on the main handler and receives the shared BooleanRef shown flag.
            RewardAdHolder.mainHandler.post(AdShowTask(adTask as Ref.BooleanRef, optAdInfo, 1))
        }
    }

    override fun onAdmobPingBack(optAdInfo: OptAdInfo?) {
        // Null or non-Admob infos return here, since onAdShowSuccess has already handled them.
        if (optAdInfo == null || !optAdInfo.isAdmob()) {
            val message: String = AdType.REWARD.toString() + " onAdmobPingBack no Admob"
            if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(message)) {
            }
            return
        }
        val message = "" + AdType.REWARD + " onAdmobPingBack：" + optAdInfo.getEcpm()
        if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(message)) {
        }
        RewardAdHolder.mainHandler.post(AdShowTask(adTask as Ref.BooleanRef, optAdInfo, 1))
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 1 gets a custom form: the default text followed by the size of the weak
            // request set and hasRewarded under the name isPaused.
            1 -> StringUtils.appendTail(
                StringBuilder().append(super.toString()).append("{numRequests=")
                    .append((adTask as Set<*>).size).append(", isPaused="),
                hasRewarded,
                "}"
            )
            else -> super.toString()
        }
    }

    companion object {
        /**
         * The field is volatile so that the double-checked locking in getInstance sees a fully
         * built instance across threads.
         */
        @Volatile
        @JvmField
        var instance: RewardAdManager? = null

        /**
         * Creates the kind 0 manager once, on the first call, from the application context. Later
         * calls ignore their context argument.
         */
        @JvmStatic
        fun getInstance(context: Context): RewardAdManager? {
            if (instance == null) {
                synchronized(RewardAdManager::class.java) {
                    if (instance == null) {
                        instance = RewardAdManager(context.applicationContext)
                    }
                }
            }
            return instance
        }
    }
}
