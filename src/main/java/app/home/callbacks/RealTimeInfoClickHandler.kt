/*
 * Handles four kinds of events for the real-time info page, with kind choosing the branch on every
 * invoke. The events are an ad-gift click, a news tracking event, a content mode change and an
 * indicator refresh. Each branch casts the untyped argument to the type it expects, so pairing a
 * kind with the wrong argument throws ClassCastException. Several branches rebuild the same tab
 * list (Hot, Health, Science, Recipe, minus tabs turned off by remote config) and use a tab's
 * index in it as the pager position. Outcomes go to analytics and the application-scope event bus.
 */
package app.home.callbacks

import analytics2.TimeUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.evtevex.AdHelper
import app.ads.tracking.Agent
import app.analytics3.SettingsCache
import app.anim.KvStore
import app.codec.IndicatorRefreshEvent
import app.codec.InfoShowEvent
import app.codec.LoadingStateEvent
import app.codec.ModeChangeEvent
import app.codec.NewsEvent
import app.dispatch.ContentSubType
import app.dispatch.TrackerType
import app.remoteconfig.RemoteConfigHelper
import com.bp.healthtracker.databinding.FragmentRealtimeInfoBinding
import com.bp.healthtracker.ui.fragment.home.RealTimeInfoFragment
import com.common.android.flowbus.ApplicationScopeViewModelProvider

/**
 * kind is fixed at construction. Kinds 0, 1 and 2 have their own branches, and every other value
 * falls into the indicator refresh branch.
 */
class RealTimeInfoClickHandler(
    val fragment: RealTimeInfoFragment,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Always returns Unit, so the handler fits wherever a Function1 listener is expected.
     */
    override fun invoke(param: Any?): Any? {
        val args = param
        when (kind) {
            0 -> {
                val view = args as View
                val time = TimeUtils.now()
                // 86400000 ms is 24 hours and 172800000 ms is 48 hours. So an install 30 hours old
                // logs only the 48-hour event, and one older than 48 hours logs neither.
                if (time - SettingsCache.appFirstInstallTime < 86400000L) {
                    Agent.logValueEvent("home_adgift_new24h_1", 0.0, true)
                } else {
                    if (TimeUtils.now() - SettingsCache.appFirstInstallTime < 172800000L) {
                        Agent.logValueEvent("home_adgift_new48h_1", 0.0, true)
                    }
                }
                // The persisted click count is read, incremented and checked against milestones.
                // The first, second and third clicks each log their own one-off event; later
                // clicks log only the summary event.
                val count = KvStore.getInt("clickHomeAD", true)
                val newCount = count + 1
                if (newCount != 1) {
                    if (newCount != 2) {
                        if (newCount == 3) {
                            Agent.logValueEvent("home_adgift_3", 0.0, true)
                        }
                    } else {
                        Agent.logValueEvent("home_adgift_2", 0.0, true)
                    }
                } else {
                    Agent.logValueEvent("home_adgift_1", 0.0, true)
                }
                // Written back on every click, including past 3, so the count keeps climbing and
                // no milestone event repeats.
                KvStore.putInt(newCount, "clickHomeAD", true)
                Agent.logFirebaseEvent("Sum_HomeAD_Click")
                val availablead = AdHelper
                val context = fragment.context
                // The fragment's context is cast straight to AppCompatActivity, so the fragment
                // must be attached to such an activity when the click arrives. RewardAdListener
                // receives the interstitial's callbacks.
                availablead.showInterstitial((context as AppCompatActivity)
                    , "Home_AD", RewardAdListener())
            }
            1 -> {
                val value = args as NewsEvent
                // A non-news event only posts LoadingStateEvent(false) on the bus, keyed by its
                // class name. Both tracker checks further down then fail, so nothing else happens.
                if (value.trackerType != TrackerType.NEWS) {
                    val result = LoadingStateEvent(false)
                    val core = ApplicationScopeViewModelProvider.getEventBusCore()
                    val eventName = LoadingStateEvent::class.java.name
                    core.postEvent(result, eventName)
                } else {
                    // Stops at the first tab that matches the current page
                    run shown@{
                        val binding = fragment.binding as FragmentRealtimeInfoBinding?
                        if (binding != null) {
                            // Positions follow the filtered list. With recipes off and news on,
                            // the list is Hot, Health, Science, so Science is at 2. With news off
                            // and recipes on, it is Science, Recipe, so Science is at 0.
                            val tabs = arrayListOf(HomeTab.Hot, HomeTab.Health, HomeTab.Science, HomeTab.Recipe)
                            if (!RemoteConfigHelper.isRecipeSustainCountry()) {
                                tabs.remove(HomeTab.Recipe)
                            }
                            if (!RemoteConfigHelper.isNewsShown()) {
                                tabs.remove(HomeTab.Hot)
                                tabs.remove(HomeTab.Health)
                            }
                            // indexOf gives -1 when Hot was removed, which cannot equal a pager
                            // position, so control falls through to the Health check.
                            if (tabs.toTypedArray().indexOf(HomeTab.Hot) == binding.navHostContainer.currentItem) {
                                Agent.logFirebaseEvent("NewsList_Show")
                                // latestNewsFragment may be null; the event is still logged before
                                // the safe call.
                                fragment.latestNewsFragment?.onShown()
                                return@shown
                            }
                        }
                        // The binding and tab list are re-read for this check, so a binding that
                        // became null skips it independently.
                        val binding1 = fragment.binding as FragmentRealtimeInfoBinding?
                        if (binding1 != null) {
                            val tabs1 = arrayListOf(HomeTab.Hot, HomeTab.Health, HomeTab.Science, HomeTab.Recipe)
                            if (!RemoteConfigHelper.isRecipeSustainCountry()) {
                                tabs1.remove(HomeTab.Recipe)
                            }
                            if (!RemoteConfigHelper.isNewsShown()) {
                                tabs1.remove(HomeTab.Hot)
                                tabs1.remove(HomeTab.Health)
                            }
                            if (tabs1.toTypedArray().indexOf(HomeTab.Health) == binding1.navHostContainer.currentItem) {
                                Agent.logFirebaseEvent("NewsList_Show")
                                fragment.healthNewsFragment?.onShown()
                                return@shown
                            }
                        }
                        val binding2 = fragment.binding as FragmentRealtimeInfoBinding?
                        if (binding2 != null) {
                            val tabs2 = arrayListOf(HomeTab.Hot, HomeTab.Health, HomeTab.Science, HomeTab.Recipe)
                            if (!RemoteConfigHelper.isRecipeSustainCountry()) {
                                tabs2.remove(HomeTab.Recipe)
                            }
                            if (!RemoteConfigHelper.isNewsShown()) {
                                tabs2.remove(HomeTab.Hot)
                                tabs2.remove(HomeTab.Health)
                            }
                            // A Science match only logs an analytics event; no child fragment is
                            // notified, and the run block then ends.
                            if (tabs2.toTypedArray().indexOf(HomeTab.Science) == binding2.navHostContainer.currentItem) {
                                Agent.logFirebaseEvent("SciencePostList_Show")
                            }
                        }
                    }
                }
                // Runs after the tab checks for every news event, whichever tab matched or if none
                // did.
                val trackerType = value.trackerType
                if (trackerType == TrackerType.NEWS) {
                    Agent.logFirebaseEvent("Info_Show")
                }
                if (trackerType == TrackerType.NEWS) {
                    // InfoShowEvent is posted under its class name, which is the key subscribers
                    // on the event bus use to receive it.
                    val event = InfoShowEvent()
                    val core = ApplicationScopeViewModelProvider.getEventBusCore()
                    val eventName = InfoShowEvent::class.java.name
                    core.postEvent(event, eventName)
                }
            }
            2 -> {
                val event = args as ModeChangeEvent
                // Any mode change clears isFirstLoad, even when the binding is gone or the subtype
                // matches no branch.
                fragment.isFirstLoad = false
                val subType = event.subType
                if (subType == ContentSubType.Science) {
                    val binding = fragment.binding as FragmentRealtimeInfoBinding?
                    if (binding != null) {
                        val tabs = arrayListOf(HomeTab.Hot, HomeTab.Health, HomeTab.Science, HomeTab.Recipe)
                        if (!RemoteConfigHelper.isRecipeSustainCountry()) {
                            tabs.remove(HomeTab.Recipe)
                        }
                        if (!RemoteConfigHelper.isNewsShown()) {
                            tabs.remove(HomeTab.Hot)
                            tabs.remove(HomeTab.Health)
                        }
                        // With every tab enabled, Science is at 2; with news turned off, it moves
                        // to 0.
                        val position = tabs.toTypedArray().indexOf(HomeTab.Science)
                        binding.navHostContainer.setCurrentItem(position)
                    }
                } else if (subType == ContentSubType.News_Hot) {
                    val binding = fragment.binding as FragmentRealtimeInfoBinding?
                    if (binding != null) {
                        val tabs = arrayListOf(HomeTab.Hot, HomeTab.Health, HomeTab.Science, HomeTab.Recipe)
                        if (!RemoteConfigHelper.isRecipeSustainCountry()) {
                            tabs.remove(HomeTab.Recipe)
                        }
                        if (!RemoteConfigHelper.isNewsShown()) {
                            tabs.remove(HomeTab.Hot)
                            tabs.remove(HomeTab.Health)
                        }
                        val pager = binding.navHostContainer
                        // With news shown, Hot is always first, so this normally selects position
                        // 0.
                        val position = tabs.toTypedArray().indexOf(HomeTab.Hot)
                        pager.setCurrentItem(position)
                    }
                } else if (subType == ContentSubType.News_Health) {
                    val binding = fragment.binding as FragmentRealtimeInfoBinding?
                    if (binding != null) {
                        val tabs = arrayListOf(HomeTab.Hot, HomeTab.Health, HomeTab.Science, HomeTab.Recipe)
                        if (!RemoteConfigHelper.isRecipeSustainCountry()) {
                            tabs.remove(HomeTab.Recipe)
                        }
                        if (!RemoteConfigHelper.isNewsShown()) {
                            tabs.remove(HomeTab.Hot)
                            tabs.remove(HomeTab.Health)
                        }
                        // Health is at 1 whenever news is shown, whether or not recipes are
                        // enabled.
                        binding.navHostContainer.setCurrentItem(tabs.toTypedArray().indexOf(HomeTab.Health))
                    }
                } else if (subType == ContentSubType.News_Recipe) {
                    val binding = fragment.binding as FragmentRealtimeInfoBinding?
                    if (binding != null) {
                        val tabs = arrayListOf(HomeTab.Hot, HomeTab.Health, HomeTab.Science, HomeTab.Recipe)
                        if (!RemoteConfigHelper.isRecipeSustainCountry()) {
                            tabs.remove(HomeTab.Recipe)
                        }
                        if (!RemoteConfigHelper.isNewsShown()) {
                            tabs.remove(HomeTab.Hot)
                            tabs.remove(HomeTab.Health)
                        }
                        // Recipe is last: 3 with news shown, or 1 with news off.
                        binding.navHostContainer.setCurrentItem(tabs.toTypedArray().indexOf(HomeTab.Recipe))
                    }
                } else if (subType == ContentSubType.Sleep_Faq) {
                    val binding = fragment.binding as FragmentRealtimeInfoBinding?
                    if (binding != null) {
                        val tabs = arrayListOf(HomeTab.Hot, HomeTab.Health, HomeTab.Science, HomeTab.Recipe)
                        if (!RemoteConfigHelper.isRecipeSustainCountry()) {
                            tabs.remove(HomeTab.Recipe)
                        }
                        if (!RemoteConfigHelper.isNewsShown()) {
                            tabs.remove(HomeTab.Hot)
                            tabs.remove(HomeTab.Health)
                        }
                        binding.navHostContainer.setCurrentItem(tabs.toTypedArray().indexOf(HomeTab.Sleep))
                    }
                }
            }
            else -> {
                // The cast only checks the argument's type; the refresh comes from the top bar's
                // navigator.
                val event = args as IndicatorRefreshEvent
                val navigatorBinding = fragment.binding as FragmentRealtimeInfoBinding?
                val topBar = if (navigatorBinding != null) navigatorBinding.topBar else null
                // The navigator is captured now, so the delayed refresh targets whichever
                // navigator the top bar held at invoke time.
                val navigator = if (topBar != null) topBar.getNavigator() else null
                val binding = fragment.binding as FragmentRealtimeInfoBinding?
                val magicIndicator = binding?.topBar
                // Nothing is posted when the binding is null, for example once the view is gone.
                if (magicIndicator != null) {
                    val refresh = Runnable {
                        navigator?.notifyDataSetChanged()
                    }
                    // The navigator's notifyDataSetChanged runs 200 ms later through the top bar's
                    // message queue rather than immediately.
                    magicIndicator.postDelayed(refresh, 200L)
                }
            }
        }
        return Unit
    }
}
