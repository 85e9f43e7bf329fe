/*
 * Runs one of several deferred jobs from a single Runnable, chosen by the kind code and fed
 * untyped arguments that each branch casts to the types it needs. Kind 0 shows a held reward ad or
 * loads it first, and kind 1 does nothing. Kind 2 dismisses the splash screen and hands a one-shot
 * result callback its boolean. Any other kind positions a red-dot badge over a tab of a pager
 * navigator. A caller that passes arguments in the wrong order for its kind gets a
 * ClassCastException from these casts.
 */
package ad.callback

import midanor.RewardAdManager
import ads.manager.AdSdkHelper
import ads.manager.RewardAdHolder
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.healthtracker.ui.activity.SplashSecondBaseActivity
import com.bp.healthtracker.ui.fragment.home.RealTimeInfoFragment
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import app.remoteconfig.RemoteConfigHelper
import app.util.DimensionUtils
import app.home.callbacks.HomeTab
import app.codec.IndicatorRefreshEvent
import app.ads.EventBusPoster
import navigator.PagerNavigator
import navigator.NavigatorItem
import app.analytics3.SettingsCache
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator as TabNavigator
import kotlin.jvm.internal.Ref

/**
 * first, second and third change type with the kind. For kind 0 they are the activity, the place
 * id and a RewardAdCallback. For kind 2 they are the splash activity, the callback holder and the
 * result flag. Otherwise they are the navigator, the refresh event and the fragment.
 */
class MultiTaskRunnable(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
    private val third: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val activity = first as AppCompatActivity
                val placeId = second as String
                val type = ShowType.Reward
                val callback = third as RewardAdCallback
                // Nothing happens when no reward ad object is held. Otherwise the callback is
                // registered as the holder's loader before loading or showing, so the ad events
                // that follow reach it.
                if (RewardAdHolder.rewardAd != null) {
                    RewardAdHolder.adLoader = callback
                    // 激励未就绪时先去加载
                    if (!RewardAdHolder.isRewardReady) {
                        RewardAdHolder.loadRewardAd(activity, arrayOf(placeId))
                    } else {
                        // Each show gets a fresh BooleanRef that starts false. It is handed, with
                        // the platform derived from the ready ad info, to the RewardAdManager
                        // given to show.
                        val rewarded = Ref.BooleanRef()
                        val info: OptAdInfo? = RewardAdHolder.rewardAd?.isReady()
                        val platform: Platform = AdSdkHelper.toPlatform(info)
                        RewardAdHolder.adLoader?.onAdShowFailed(type)
                        RewardAdHolder.rewardAd?.show(
                            activity,
                            placeId,
                            AdSdkHelper.toSceneType(type),
                            RewardAdManager(rewarded, platform)
                        )
                    }
                }
            }
            // Kind 1 was the delayed fallback request of the other version's bidding loader
            // (BidAdLoader.startFallback); that loader core is not in this build and nothing
            // builds kind 1, so it does nothing.
            1 -> Unit
            2 -> (first as SplashSecondBaseActivity).run {
                dismissSplash()
                @Suppress("UNCHECKED_CAST")
                val callbackRef = second as Ref.ObjectRef<((Boolean) -> Unit)?>
                // The callback gets the flag's current value and is then cleared, so running the
                // same holder again does not call it a second time.
                callbackRef.element?.invoke((third as Ref.BooleanRef).element)
                callbackRef.element = null
            }
            else -> with(first as PagerNavigator) {
                // The title container used below exists only on the common navigator, so any other
                // navigator leaves the badge as it is.
                if (this !is TabNavigator) return@with
                val event = second as IndicatorRefreshEvent
                // For event index 0 in a recipe-supported country, the position becomes the Recipe
                // tab's index in the visible tab list. With news shown that is 3 (Hot, Health,
                // Science, Recipe), and with news hidden it is 1 (Science, Recipe). Any other
                // index is used unchanged.
                val position =
                    if (event.index == 0 && RemoteConfigHelper.isRecipeSustainCountry()) {
                        val tabs = arrayListOf(HomeTab.Hot, HomeTab.Health, HomeTab.Science, HomeTab.Recipe)
                        if (!RemoteConfigHelper.isRecipeSustainCountry()) {
                            tabs.remove(HomeTab.Recipe)
                        }
                        // 根据是否显示新闻更新列表
                        if (!RemoteConfigHelper.isNewsShown()) {
                            tabs.remove(HomeTab.Hot)
                            tabs.remove(HomeTab.Health)
                        }
                        tabs.toTypedArray().indexOf(HomeTab.Recipe)
                    } else event.index
                com.bumptech.glide.f.q("CheckNewsTabRed index:${position}")

                // A position with no child in the title container returns before the badge's
                // visibility or offset is touched.
                val dotView =
                    titleContainer?.getChildAt(position) as NavigatorItem?
                if (dotView == null) {
                    return@with
                }
                if (dotView !is View) {
                    com.bumptech.glide.f.p("CheckNewsTabRed view null", "PressureLog")
                    return@with
                }
                with(third as RealTimeInfoFragment) {
                    // The dot is visible only when the news-tab-red setting is on and the position
                    // is not the first tab.
                    binding?.redDot
                        ?.visibility = if (
                            SettingsCache.showNewsTabRed &&
                            (position != 0)
                        ) View.VISIBLE else View.GONE

                    // The badge is placed at the title's screen x plus its width minus 16dp. For
                    // example, a title at x = 200 px that is 120 px wide gives 272 when 16dp
                    // converts to 48 px.
                    val titleTabLocation = IntArray(2)
                    dotView.getLocationOnScreen(titleTabLocation)

                    //得到图标的坐标-16距离。
                    val location =
                        titleTabLocation[0].toFloat() + dotView.width - DimensionUtils.dpToPx(dotView, 16)
                    com.bumptech.glide.f.q("CheckNewsTabRed location:${location}")
                    binding?.redDot
                        ?.translationX = location
                }
            }
        }
    }

}
