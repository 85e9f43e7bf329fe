/*
 * Routes events for MainActivity through one Function1 whose integer kind chooses the branch, so
 * each instance handles a single kind of value. Kind 0 runs one step of a prioritized startup
 * sequence, keyed by the ordinal of the event's priority; most of its steps either show something
 * or call GuideQueue.showNext to move the queue on. Kinds 2 to 8 react to push, red-dot, loading,
 * news-tab and bottom-bar events by changing views in the activity's binding. Kind 9 picks a score
 * guide dialog and wires a kind 1 handler into it, which later receives the text the user entered.
 * Every branch reaches the activity's views or view model by casting, so binding must be an
 * ActivityMainBinding and viewModel a PressureViewModel.
 */
package app.dispatch

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.room.d_2
import androidx.transition.a_2
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityMainBinding
import com.bp.healthtracker.databinding.DialogScoreSecondGuideBinding
import com.bp.healthtracker.databinding.DialogScoreThreeGuideBinding
import com.bp.healthtracker.databinding.DialogStepTargetCompleteBinding
import com.bp.healthtracker.ui.activity.SplashSecondBaseActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.activity.main.checkVersion
import com.bp.healthtracker.ui.activity.main.routeByIntent
import com.bp.healthtracker.ui.dialog.ScoreGuideSecondDialog
import com.bp.healthtracker.ui.dialog.ScoreGuideThreeDialog
import com.bp.healthtracker.ui.dialog.StepTargetCompleteDialog
import com.bp.healthtracker.ui.viewmodel.PressureViewModel
import com.facebook.FacebookSdk
import com.facebook.internal.Validate
import com.frame.mvvm.base.Ktx
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import com.google.android.gms.common.GoogleApiAvailability
import app.ads.EventBusPoster
import ads.admob.reward.AdMobInitTask
import app.task.fetchResponseTask
import app.codec.BottomBarEvent
import app.codec.DialogPriorityEvent
import app.codec.InfoShowEvent
import app.codec.LoadingStateEvent
import app.codec.PushEvent
import app.codec.TabRedDotEvent
import navigator.NavigatorItem
import app.navigation.NavigatorItemView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.sleep.UiCallback
import app.guide2.ActionType
import app.guide2.GuideQueue
import app.common.toast.ToastUtils
import app.deeplink.DeepLinkRouter
import app.steps.StepCounter
import app.analytics3.SettingsCache
import app.anim.DateUtils
import app.anim.KvStore
import app.api.UserSession
import app.remoteconfig.RemoteConfigHelper
import loading.LoadingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

/**
 * kind is fixed at construction, so one instance always takes the same branch of invoke; values
 * outside 0 to 9 fall to the final else.
 */
class MainActivityEventHandler(
    val activity: MainActivity,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Every path that returns gives Unit; value must be of the type the chosen kind casts it to,
     * or the cast throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        // Starts as GONE and is the fallback visibility for red dots and the non-VIP view; only
        // kind 7 can switch it to VISIBLE.
        var visibility = View.GONE
        // Stays null when the navigator's titleContainer is null, and the later is-check then
        // skips the view update.
        var tab: NavigatorItem? = null
        val activity = this.activity
        when (kind) {
            0 -> {
                val event = value as DialogPriorityEvent
                // Ordinals 6, 8 and 9, and any ordinal above 12, match no branch and return Unit
                // without calling GuideQueue.
                when (event.priority.ordinal) {
                    0 -> {
                        val binding = activity.binding as ActivityMainBinding
                        val home = TrackerType.Home_Tracker
                        // The index is always 0 because home is first in this fixed array; it is
                        // not read from activity.tabs.
                        val index = arrayOf(home, TrackerType.NEWS, TrackerType.NONE, TrackerType.HEALTH, TrackerType.ME).indexOf(home)
                        binding.navHostContainer.setCurrentItem(index, false)
                        GuideQueue.showNext(ActionType.RESET_MAIN)
                    }
                    1 -> {
                        GuideQueue.showNext(ActionType.CHECK_INIT)
                    }
                    2 -> {
                        // CallbackHandler(2) gets true when a new deep link is handed to the
                        // router and false when the stored link matches the last handled one. On
                        // the empty-link path it is passed into UiCallback instead.
                        val callback = CallbackHandler(2)
                        val splashCompanion = SplashSecondBaseActivity.Companion
                        // Analytics events in this branch are reported only on the first splash,
                        // so later launches follow the same path without reporting.
                        if (splashCompanion.isFirstSplash()) {
                            val bundle = Bundle()
                            EventBusPoster.reportEvent(Ktx.appContext, "Start_DeepLink", bundle, "event Start_DeepLink", "AgentReport")
                        }
                        // Mode 0 is MODE_PRIVATE; a missing key yields the empty string, which
                        // leads to the Play Services path below.
                        val sharedPreferences = activity.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0)
                        val deepLink = sharedPreferences.getString("deeplink", "")
                        val deepLinkRef = Ref.ObjectRef<Any?>()
                        // deepLinkRef is filled before any branch is taken, but only UiCallback on
                        // the empty-link path reads it.
                        deepLinkRef.element = d_2(sharedPreferences, callback, 2, activity)
                        com.bumptech.glide.f.p("deeplink 1->" + deepLink, "DeepLinkRouter")
                        if (!TextUtils.isEmpty(deepLink)) {
                            if (splashCompanion.isFirstSplash()) {
                                val bundle = Bundle()
                                EventBusPoster.reportEvent(Ktx.appContext, "GG_DeepLink_Has_Data", bundle, "event GG_DeepLink_Has_Data", "AgentReport")
                            }
                            // A link equal to DeepLinkRouter.lastDeepLink counts as already
                            // handled and is not started again, so a repeated event does not route
                            // the same link twice.
                            if (deepLink != DeepLinkRouter.lastDeepLink) {
                                if (splashCompanion.isFirstSplash()) {
                                    val bundle = Bundle()
                                    EventBusPoster.reportEvent(Ktx.appContext, "GG_DeepLink_Start_Server", bundle, "event GG_DeepLink_Start_Server", "AgentReport")
                                }
                                DeepLinkRouter.start(activity, deepLink!!, "GG", callback)
                                // After start, the callback gets true and the method returns, so
                                // the Play Services path is not reached.
                                callback.invoke(true)
                                return Unit
                            }
                            callback.invoke(false)
                            return Unit
                        }
                        // UiCallback holds both the prefs-derived reference and the callback, so
                        // this step can finish on either outcome of the availability check below.
                        val uiCallback = UiCallback(13, deepLinkRef, callback)
                        val availability = GoogleApiAvailability.getInstance()
                        val resultCode = availability.isGooglePlayServicesAvailable(activity)
                        // 0 is ConnectionResult.SUCCESS; only then is the start time recorded and
                        // the init task queued.
                        if (resultCode == 0) {
                            val startTime = Ref.LongRef()
                            startTime.element = System.currentTimeMillis()
                            val transitionCallback = a_2(uiCallback, startTime, 24, activity)
                            // Validate.notNull throws if the activity is null, before FacebookSdk
                            // is queried.
                            Validate.notNull(activity, "context")
                            val applicationId = FacebookSdk.getApplicationId()
                            val applicationContext = activity.applicationContext
                            // The init task goes to the FacebookSdk executor with the application
                            // context rather than the activity itself.
                            FacebookSdk.getExecutor().execute(AdMobInitTask(applicationContext, applicationId, transitionCallback, 1, false))
                            return Unit
                        }
                        availability.isUserResolvableError(resultCode)
                        // When Play Services is missing or unusable, uiCallback gets null at once
                        // in place of an init result.
                        uiCallback.invoke(null)
                        return Unit
                    }
                    3 -> {
                        // The auth expiry check runs on Dispatchers.IO inside the activity's
                        // lifecycleScope, so it is cancelled if the activity is destroyed.
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            ThirdAuthExpiryCheck(2).invoke()
                        }
                    }
                    4 -> {
                        checkVersion(activity, null)
                    }
                    5 -> {
                        com.bumptech.glide.f.p("MainDialogPriority " + event.priority.name, "PressureLog")
                        routeByIntent(activity)
                    }
                    7 -> {
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            // The notice guide coroutine starts on IO, and this branch returns
                            // before it runs.
                            NoticeGuideCoroutine(activity).invoke(this)
                        }
                    }
                    10 -> {
                        com.bumptech.glide.f.q("checkScore " + SettingsCache.showScoreGuide + " " + SettingsCache.firstOpenAppTime)
                        // launcherAppCount > 1 requires at least a second launch. With a count of
                        // 1, or with the guide flag off, the SCORE step is skipped through
                        // showNext.
                        if (SettingsCache.showScoreGuide && SettingsCache.launcherAppCount > 1L) {
                            activity.showScoreGuide()
                            return Unit
                        }
                        GuideQueue.showNext(ActionType.SCORE)
                    }
                    11 -> {
                        // Example: with a target of 6000 and 6000 current steps the dialog path is
                        // taken; with 5999 steps the step is skipped.
                        if (com.bp.healthtracker.step.StepCountService.currentStepCount >= SettingsCache.stepTarget) {
                            val lastShown = KvStore.getLong("StepTargetCompleteDialog_Time", false)
                            // Limits the dialog to once per calendar day. The time is stored
                            // before the dialog is shown, so a second event on the same day
                            // returns here.
                            if (DateUtils.isSameDay(System.currentTimeMillis(), lastShown)) {
                                return Unit
                            }
                            KvStore.putLong("StepTargetCompleteDialog_Time", System.currentTimeMillis(), false)
                            val fragment: BaseVbBottomSheetDialogFragment<DialogStepTargetCompleteBinding> =
                                StepTargetCompleteDialog { ProviderLambda(0).invoke() }
                            val supportFragmentManager = activity.supportFragmentManager
                            fragment.showDialog(supportFragmentManager)
                            return Unit
                        }
                        // Below the step target, the queue moves on with a null action type.
                        GuideQueue.showNext(null)
                    }
                    12 -> {
                        // This launch names no dispatcher, so it runs on lifecycleScope's
                        // main-thread dispatcher rather than on IO like the other launches.
                        activity.lifecycleScope.launch {
                            SubscribeGuideCoroutine(activity).invoke(this)
                        }
                    }
                    else -> {}
                }
                return Unit
            }
            1 -> {
                // Receives the text passed back by ScoreGuideThreeDialog through the kind 1
                // handler built in kind 9. The upload runs in the view model's scope, so the queue
                // advance and the toast below do not wait for it.
                val content = value as String
                val model = activity.viewModel as PressureViewModel
                model.viewModelScope.launch {
                    fetchResponseTask(content)
                }
                GuideQueue.showNext(ActionType.SCORE)
                ToastUtils.show(R.string.Rating_Toast)
                return Unit
            }
            2 -> {
                val event = value as PushEvent
                val binding = activity.binding as ActivityMainBinding
                val dispatch = DispatchRunnable(0, activity, event)
                // Posting to navHostContainer puts the push dispatch on the main thread's message
                // queue, so it runs after the current work rather than inside this call.
                binding.navHostContainer.post(dispatch)
                return Unit
            }
            3 -> {
                val event = value as TabRedDotEvent
                val navigator = (activity.binding as ActivityMainBinding).bottomBar.navigator
                if (navigator is CommonNavigator) {
                    val me = TrackerType.ME
                    // ME is last in this fixed order, so the index is 4; this relies on the title
                    // container's children being in the same order.
                    val tabTypes = arrayOf(TrackerType.Home_Tracker, TrackerType.NEWS, TrackerType.NONE, TrackerType.HEALTH, me)
                    val index = tabTypes.indexOf(me)
                    val container = navigator.titleContainer
                    if (container != null) {
                        tab = container.getChildAt(index) as NavigatorItem?
                    }
                    if (tab is NavigatorItemView) {
                        // The !! throws if the tab's layout has no iv_red view.
                        val view = (tab as NavigatorItemView).findViewById<View>(R.id.iv_red)!!
                        view.setVisibility(if (event.showRed) View.VISIBLE else visibility)
                    }
                }
                return Unit
            }
            4 -> {
                // The cast of value to the removed event type, written as in kind 5.
                if (value != null) {
                    throw ClassCastException()
                }
                // The event type of this handler no longer exists, so its parameter is always null here
                Intrinsics.checkNotNullParameter(null, "it")
                LoadingManager.dismissActivityLoading(activity)
                throw NullPointerException()
            }
            5 -> {
                if (value != null) {
                    throw ClassCastException()
                }
                // The event type of this handler no longer exists, so its parameter is always null here
                Intrinsics.checkNotNullParameter(null, "it")
                activity.showLoading()
                return Unit
            }
            6 -> {
                val event = value as LoadingStateEvent
                val navigator = (activity.binding as ActivityMainBinding).bottomBar.navigator
                if (navigator is CommonNavigator) {
                    val tabNavigator = navigator as CommonNavigator
                    val news = TrackerType.NEWS
                    val none = TrackerType.NONE
                    val tabs = activity.tabs
                    val noneIndex = tabs.indexOf(none)
                    // Example: if tabs is [Home_Tracker, NONE, NEWS], noneIndex is 1 and NEWS at 2
                    // becomes child 1. A NONE entry before NEWS is treated as having no title
                    // child, while a NONE entry after NEWS leaves the index unchanged.
                    val newsIndex = if (noneIndex != -1 && tabs.indexOf(news) > noneIndex) {
                        tabs.indexOf(news) - 1
                    } else {
                        tabs.indexOf(news)
                    }
                    val container = tabNavigator.titleContainer
                    if (container != null) {
                        tab = container.getChildAt(newsIndex) as NavigatorItem?
                    }
                    if (tab is NavigatorItemView) {
                        val view = tab as NavigatorItemView
                        view.findViewById<TextView>(R.id.tv_text)!!
                            .setText(activity.getString(if (event.refreshing) R.string.blood_pressure_Refresh else news.titleRes))
                        val iconView = view.findViewById<ImageView>(R.id.iv_icon)!!
                        val showRefresh = event.refreshing
                        iconView.setImageResource(if (showRefresh) R.drawable.svg_face_renew else news.iconRes)
                        if (showRefresh) {
                            // Rotation is reset to 0 first, so each refresh spins a full 360
                            // degrees over 600 ms even if an earlier spin left the icon turned.
                            iconView.setRotation(0.0F)
                            iconView.animate().setDuration(600L).rotation(360.0F)
                        }
                    }
                }
                return Unit
            }
            7 -> {
                val event = value as InfoShowEvent
                val navigator = (activity.binding as ActivityMainBinding).bottomBar.navigator
                if (navigator is CommonNavigator) {
                    val news = TrackerType.NEWS
                    val tabTypes = arrayOf(TrackerType.Home_Tracker, news, TrackerType.NONE, TrackerType.HEALTH, TrackerType.ME)
                    // NEWS sits second in this fixed array, so the child index is 1.
                    val index = tabTypes.indexOf(news)
                    val container = navigator.titleContainer
                    if (container != null) {
                        tab = container.getChildAt(index) as NavigatorItem?
                    }
                    if (tab is NavigatorItemView) {
                        val view = (tab as NavigatorItemView).findViewById<View>(R.id.iv_red)!!
                        com.bumptech.glide.f.q("==CheckTabRed= " + index)
                        // The red dot is shown only when the settings flag and the remote-config
                        // country check are both true; otherwise it stays GONE.
                        if (SettingsCache.showNewsTabRed) {
                            if (RemoteConfigHelper.isRecipeSustainCountry()) {
                                visibility = View.VISIBLE
                            }
                        }
                        view.setVisibility(visibility)
                    }
                }
                return Unit
            }
            8 -> {
                val event = value as BottomBarEvent
                val view = (activity.binding as ActivityMainBinding).nonVipView
                // The non-VIP view is visible whenever the VIP state is not valid, and GONE
                // otherwise.
                view.setVisibility(if (!UserSession.isVipValid()) View.VISIBLE else visibility)
                return Unit
            }
            9 -> {
                val count = value as Int
                val pairs = arrayOf(Pair("Count", count.toString()))
                // A count of exactly 5 shows the second guide. Every other count, including 0 or a
                // negative value, shows the third guide with that count passed in.
                if (count == 5) {
                    val fragment: BaseVbBottomSheetDialogFragment<DialogScoreSecondGuideBinding> =
                        ScoreGuideSecondDialog(ActionHandler(activity, 0), CallbackHandler(0))
                    val supportFragmentManager = activity.supportFragmentManager
                    fragment.showDialog(supportFragmentManager)
                    com.bumptech.glide.f.p("\u9996\u9875\u5f39\u7a97\u5f15\u5bfc\uff0cactionWait", "PressureLog")
                } else {
                    val fragment: BaseVbBottomSheetDialogFragment<DialogScoreThreeGuideBinding> =
                        ScoreGuideThreeDialog(count, MainActivityEventHandler(activity, 1), CallbackHandler(1))
                    val supportFragmentManager = activity.supportFragmentManager
                    fragment.showDialog(supportFragmentManager)
                }
                return Unit
            }
            else -> {
                // Any other kind expects a DialogFragment, and the cast throws otherwise. The push
                // continuation is then launched on Main in the activity's lifecycleScope.
                val fragment = value as DialogFragment
                val lifecycleScope = activity.lifecycleScope
                val mainDispatcher = Dispatchers.Main
                lifecycleScope.launch(mainDispatcher) {
                    PressurePushContinuation(2).invoke()
                }
                return Unit
            }
        }
    }
}
