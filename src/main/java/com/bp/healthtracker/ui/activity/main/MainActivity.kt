/*
 * Runs the app's main screen: a ViewPager2 of tab fragments built from the tabs array, kept in
 * step with a MagicIndicator bottom bar whose page-selection and click handlers share one
 * current-tab holder. createObserver subscribes to eight event types on the app-wide event bus,
 * and lifecycle callbacks post events back onto it: InfoShowEvent on resume and
 * ActivityReenterEvent on reenter. initView sets up the pager, the bar, the shaped bar background,
 * the banner ad and the add button. onResume handles ad cleanup and preloading, app refresh and
 * step sensor setup on each visit. Results of the in-app update flow go to updateChecker.
 */
package com.bp.healthtracker.ui.activity.main

import ads.manager.BiConsumerAdapter
import app.guide2.GuideQueue
import ads.manager.RewardAdHolder
import ads.manager.BannerAdManager as ScopeCallbackRegistry
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import app.evtevex.AdHelper
import app.ads.tracking.Agent
import app.analytics3.SettingsCache
import app.anim.KvStore
import loading.ViewLoadingHelper
import loading.setDebouncedClick
import app.codec.ActivityReenterEvent
import app.codec.BottomBarEvent
import app.codec.CloseEvent
import app.codec.DialogPriorityEvent
import app.codec.DisplayEvent
import app.codec.InfoShowEvent
import app.codec.LoadingStateEvent
import app.codec.PushEvent
import app.codec.TabRedDotEvent
import app.common.toast.GsonHolder
import app.dispatch.ActionLambda
import app.dispatch.AdVisibilityListener
import app.dispatch.BottomBarEdgeTreatment
import app.dispatch.CallbackHandler
import app.dispatch.MainActivityEventHandler
import app.dispatch.TabSelectionHandler
import app.dispatch.TrackerType
import app.dispatch2.DispatchRunnable
import app.lifecycle.ActivityTracker
import app.log.AdPreferenceCodec
import app.notification.PushControl
import com.bp.healthtracker.agent.event.PermissionStatusEvent
import com.bp.healthtracker.step.StepCountService
import app.ui.pager.IconTabAdapter
import app.ui.pager.ViewPager2Ext
import app.update.UpdateManager
import news.AppUpdateChecker
import app.util.AppInfo
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityMainBinding
import com.bp.healthtracker.databinding.DialogScoreGuideBinding
import com.bp.healthtracker.service.LiveServiceNormal
import com.bp.healthtracker.ui.base.BaseActivity
import com.bp.healthtracker.ui.dialog.ScoreGuideDialog
import com.bp.healthtracker.ui.fragment.heartrate.HeartRateMainFragment
import com.bp.healthtracker.ui.fragment.home.AiFragment
import com.bp.healthtracker.ui.fragment.home.AidsFragment
import com.bp.healthtracker.ui.fragment.home.HealthFragment
import com.bp.healthtracker.ui.fragment.home.HomeFragment
import com.bp.healthtracker.ui.fragment.home.MeFragment
import com.bp.healthtracker.ui.fragment.home.MoreFragment
import com.bp.healthtracker.ui.fragment.home.RealTimeInfoFragment
import com.bp.healthtracker.ui.fragment.home.ReportFragment
import com.bp.healthtracker.ui.fragment.home.TrackerFragment
import com.bp.healthtracker.ui.viewmodel.PressureViewModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.Ktx
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.jalvator.ads.optAdApi.OptAdSdk
import com.tencent.mmkv.MMKV
import kotlin.collections.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import kotlin.Pair

class MainActivity : BaseActivity<PressureViewModel, ActivityMainBinding>() {
    /**
     * Read only in onActivityResult; while it is null, activity results are passed to super and
     * otherwise ignored.
     */
    var updateChecker: UpdateManager? = null
    companion object {
        /**
         * Starts true, becomes false in onResume and true again in onDestroy, so it is false only
         * while an instance has resumed and not yet been destroyed.
         */
        var isDestroy: Boolean = true
        fun startClearTop(activity: Activity) {
            val intent = Intent()
            intent.setClass(activity, MainActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing MainActivity, and
            // setFlags replaces any flags already on the intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        }
    }
    /**
     * Set in onStop and exposed through isRemoveAdGuideEnabled.
     */
    var stopped: Boolean = false


    /**
     * This order is the single index space for the pager pages, every bottom bar list and the tab
     * lookups in onActivityReenter and the default-tab selection, so reordering it moves all of
     * them together.
     */
    val tabs = arrayOf(
        TrackerType.Home_Tracker,
        TrackerType.NEWS,
        TrackerType.NONE,
        TrackerType.HEALTH,
        TrackerType.ME,
    )
    /**
     * Each event class is subscribed under its class name with its own MainActivityEventHandler
     * variant; the lifecycle state argument is STARTED for some events and RESUMED for others.
     */
    override fun createObserver() {
        super.createObserver()
        val core: EventBusCore = ApplicationScopeViewModelProvider.getEventBusCore()
        core.observeEvent(this, DialogPriorityEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, MainActivityEventHandler(this, 0))

        core.observeEvent(this, PushEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, MainActivityEventHandler(this, 2))

        core.observeEvent(this, TabRedDotEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, MainActivityEventHandler(this, 3))

        core.observeEvent(this, CloseEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, MainActivityEventHandler(this, 4))

        core.observeEvent(this, DisplayEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, MainActivityEventHandler(this, 5))

        core.observeEvent(this, LoadingStateEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, MainActivityEventHandler(this, 6))

        core.observeEvent(this, InfoShowEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, MainActivityEventHandler(this, 7))

        core.observeEvent(this, BottomBarEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, MainActivityEventHandler(this, 8))
    }

    /**
     * Builds the screen in order: ad SDK and service checks, version bookkeeping, bottom bar data,
     * pager fragments, indicator wiring, default tab, bar background, ad and add button, then
     * counters and notification setup.
     */
    override fun initView(savedInstanceState: Bundle?) {
        OptAdSdk.setBaseActivity(this)
        LiveServiceNormal.checkService(this)
        // A version code of 0 is taken as not yet loaded, so it is loaded from this context before
        // being stored.
        if (AppInfo.getVersionCode() == 0) {
            AppInfo.loadVersionCode(this)
        }
        val verCode = (AppInfo.getVersionCode())
        // The write is wrapped so a storage failure only prints a stack trace and does not stop
        // the rest of the view setup.
        try {
            val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV()
            mmkv.encode("key_previous_ver_code", verCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        applyStatusBarPadding(this.isDarkMode(), null)
        
        // Six parallel lists that IconTabAdapter reads by position, so every tab must add exactly
        // one entry to each list.
        val iconResIdList = ArrayList<Int?>()
        val textResIdList = ArrayList<Int?>()
        val iconTintResIdList = ArrayList<Int?>()
        val textColorResIdList = ArrayList<Int?>()
        val iconSizeList = ArrayList<Int?>()
        val backgroundResIdList = ArrayList<Int?>()
        val dark = isDarkMode()

        // A NONE tab adds null to all six lists, which keeps indexes aligned; with the current
        // tabs, the five-entry lists hold null at index 2.
        tabs.forEach {
            if (it != TrackerType.NONE) {
                iconResIdList.add(it.iconRes)
                textResIdList.add(it.titleRes)
                val normalColor = it.normalColor
                val selectedColor = it.selectedColor
                // In dark mode both the icon tint and the text color use the tab's selectedColor;
                // otherwise both use normalColor.
                iconTintResIdList.add(if (dark) selectedColor else normalColor)
                textColorResIdList.add(if (dark) selectedColor else normalColor)
                iconSizeList.add(this.getResources().getDimensionPixelSize(it.iconSizeRes))
                backgroundResIdList.add(it.backgroundRes)
            } else {
                iconResIdList.add(null)
                textResIdList.add(null)
                iconTintResIdList.add(null)
                textColorResIdList.add(null)
                iconSizeList.add(null)
                backgroundResIdList.add(null)
            }
        }

        val tabCount = tabs.size
        val viewPager = binding.navHostContainer
        // With a limit equal to the tab count (5 here), every page stays within the offscreen
        // range, so no page fragment is dropped when the user switches tabs.
        viewPager.setOffscreenPageLimit(tabCount)

        val fragmentList = ArrayList<Fragment>()
        // An ordinal with no matching case falls to the empty else branch and adds no fragment,
        // which makes fragmentList shorter than tabs.
        tabs.indices.forEach {
            // Cases follow the declaration order of TrackerType
            when (tabs[it].ordinal) {
                0 -> fragmentList.add(HeartRateMainFragment())
                1 -> fragmentList.add(TrackerFragment())
                2 -> fragmentList.add(RealTimeInfoFragment())
                3 -> fragmentList.add(MoreFragment())
                4 -> fragmentList.add(MeFragment())
                5, 6 -> fragmentList.add(HomeFragment())
                8 -> fragmentList.add(HealthFragment())
                9 -> fragmentList.add(ReportFragment())
                10 -> fragmentList.add(AidsFragment())
                11 -> fragmentList.add(AiFragment())
                else -> {}
            }
        }

        var supportsUserInput = false
        ViewPager2Ext.initPager(
            viewPager,
            this,
            fragmentList,
            supportsUserInput
        )

        // One shared holder, starting at TrackerType.Tracker, lets the selection handler and the
        // click handler read and update the same last-selected tab.
        val currentTab = Ref.ObjectRef<TrackerType?>()
        currentTab.element = TrackerType.Tracker

        val bottomBar: MagicIndicator = binding.bottomBar
        val onTabSelected = TabSelectionHandler(tabs,
            this, binding, currentTab)
        val onTabClicked = TabSelectionHandler(tabs, currentTab, this, binding)
        
        // 创建CommonNavigator
        val context = Ktx.getAppContext()
        // Adjust mode spreads the tabs across the navigator's width.
        val navigator = CommonNavigator(context)
        navigator.setAdjustMode(true)
        
        // 创建IndicatorAdapter并设置到navigator
        val indicatorAdapter = IconTabAdapter(
            textResIdList,
            textColorResIdList,
            iconTintResIdList,
            iconSizeList,
            iconResIdList,
            backgroundResIdList,
            onTabClicked
        )
        navigator.setAdapter(indicatorAdapter)
        
        // 将navigator设置到MagicIndicator
        bottomBar.setNavigator(navigator)
        
        // 绑定ViewPager和MagicIndicator
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                bottomBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                bottomBar.onPageSelected(position)
                // Runs after the bar has moved to the new position, so the handler sees the
                // indicator already updated.
                onTabSelected.invoke(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                bottomBar.onPageScrollStateChanged(state)
            }
        })

        // The push extra is parsed only when it is present; a missing extra leaves pushMap null
        // and the block below is skipped.
        val jsonPush = intent.getStringExtra("key_push_from_in")
        val pushMap: Pair<*, *>? = jsonPush?.let {
            GsonHolder.getGson().fromJson(it, Pair::class.java)
        }

        if (pushMap != null) {
            arrayOf<Pair<*, *>>(
                Pair("Function", "${pushMap.first}"),
                Pair("From", "${pushMap.second}"),
                Pair("FirstOpen", if (this.intent.getBooleanExtra("key_IS_NEW_USER", false)) "1" else "0")
            )
        }

        val defaultTab = TrackerType.Home_Tracker
        // Home_Tracker sits at index 0, so the pager opens on the first page; passing false skips
        // the scroll animation.
        val defaultIndex = tabs.indexOf(defaultTab)
        viewPager.setCurrentItem(defaultIndex, false)
        this.applyStatusBarStyle(tabs[tabs.indexOf(defaultTab)])

        // Bottom bar background with a custom top edge and shadow
        val bottomBarBg = binding.bottomBarBg
        // Turning off child clipping on the parent lets the custom top edge and its shadow draw
        // beyond the background view's bounds.
        val parent: ViewParent = bottomBarBg.parent
        (parent as ViewGroup).setClipChildren(false)
        val model = ShapeAppearanceModel.Builder().setTopEdge(BottomBarEdgeTreatment(this)).build()
        val drawable = MaterialShapeDrawable(model)
        drawable.setTint(ContextCompat.getColor(this, R.color.c1))
        drawable.setPaintStyle(Paint.Style.FILL)
        // SHADOW_COMPAT_MODE_ALWAYS draws the compat shadow on every API level so setShadowColor
        // takes effect.
        drawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
        // initializeElevationOverlay must run before setElevation so that the elevation set below
        // is applied to the overlay.
        drawable.initializeElevationOverlay(this)
        drawable.setShadowColor(ContextCompat.getColor(this, R.color.c1_1_end))
        drawable.setElevation(com.bumptech.glide.e.d(this, 5).toFloat())
        bottomBarBg.setBackground(drawable)
    
        // The banner for the Home_Bottom placement reports its visibility through
        // AdVisibilityListener, which receives the binding.
        AdHelper.showBanner(binding.bannerAd, "Home_Bottom", AdVisibilityListener(0, binding, this))
        binding.ivAdd.visibility = View.VISIBLE
        
        val addButton = binding.ivAdd
        val positionTabIndicator = DispatchRunnable(1, addButton, this)
        // The runnable runs once, just before the add button is first drawn, after layout has
        // given the button its size and position.
        OneShotPreDrawListener.add(addButton, positionTabIndicator)
        binding.ivAdd.setDebouncedClick(ActionLambda(1, binding, this))
        
        binding.ivMainBg.setVisibility(View.GONE)

        val launcherAppCount = SettingsCache.launcherAppCount
        // Adds one each time initView runs, so the stored value counts how many times this screen
        // has been created.
        SettingsCache.setLauncherAppCount(launcherAppCount + 1)

        PermissionStatusEvent.onEvent()
        // Creates the app's notification channel.
        PushControl.instance.createNotificationChannel(this)
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        com.bumptech.glide.f.p("onActivityReenter", "PressureLog")
        // The current pager index is used directly as an index into tabs, so it relies on pages
        // and tabs lining up one to one.
        val currentItem = binding.navHostContainer.currentItem
        val tab = tabs[currentItem]
        val event = ActivityReenterEvent(tab)
        val core: EventBusCore = ApplicationScopeViewModelProvider.getEventBusCore()
        core.postEvent(event, ActivityReenterEvent::class.java.name)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Copied to a local value so the null check and the uses below see the same instance.
        val checker = updateChecker
        if (checker != null) {
            com.bumptech.glide.f.s("checkUpdate onActivityResult requestCode=$requestCode\uff0cresultCode=$resultCode")
            // Result of the in-app update flow
            if (requestCode == 1000086) {
                // -1 is RESULT_OK. When the result is not OK, a full-force update closes the
                // activity, and any other update falls back to the update dialog.
                if (resultCode != -1) {
                    if (checker.mVersionInfo.isFullForce) {
                        checker.mActivity.finish()
                    } else {
                        checker.showUpdateDialog(AppUpdateChecker.getUpdateConfig())
                    }
                } else {
                    // On RESULT_OK the update callback is invoked with false.
                    checker.callback?.invoke(false)
                }
            }
        }
    }

    /**
     * After the default back handling, finishes every activity that ActivityTracker holds and then
     * empties its list, so the list keeps no references to finished activities.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val activities = ActivityTracker.allActivities
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            iterator.next().finish()
        }
        activities.clear()
    }

    /**
     * The body is empty and does not call super, so nothing is written to outState.
     */
    protected override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onDestroy() {
        super.onDestroy()
        (KvStore.mmkv ?: MMKV.defaultMMKV()).sync()
        MMKV.defaultMMKV().sync()
        isDestroy = true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent is stored first so that routeByIntent and any later getIntent call read
        // it instead of the launch intent.
        this.setIntent(intent)
        routeByIntent(this)
    }

    override fun onResume() {
        super.onResume()
        isDestroy = false
        
        val adManager = AdHelper.manager
        val callbacks = ScopeCallbackRegistry.callbacks
        
        // The callbacks are visited only when there are some and the device runs API 24 or higher.
        if (
            (!callbacks.isEmpty()) 
            && 
            (Build.VERSION.SDK_INT >= 24)
        ) {
            val callback = kotlin.coroutines.d_2(2)
            val consumer = BiConsumerAdapter(callback)
            callbacks.forEach(consumer)
        }
        
        // Any reward ad loader left from an earlier screen is destroyed and the holder cleared on
        // every resume, so a stale loader is not reused.
        val adLoader = RewardAdHolder.adLoader
        if (adLoader != null) {
            adLoader.destroy()
        }
        RewardAdHolder.adLoader = null
        com.bumptech.glide.f.p("main ==onResume==", "PressureLog")
        // Called with null on every resume, so the guide queue is checked each time this screen
        // comes back to the front.
        GuideQueue.showNext(null)
        AdHelper.preloadAds(this, null)
        
        val app = this.getApplication() as PressureApp
        // The app-wide refresh runs only when PressureApp has flagged that it is needed.
        if (app.shouldRefresh) {
            app.refresh()
        }
        adManager.retentionData = null

        // InfoShowEvent is posted on every resume; this class observes it itself with a STARTED
        // threshold.
        val event = InfoShowEvent()
        val core: EventBusCore = ApplicationScopeViewModelProvider.getEventBusCore()
        core.postEvent(event, InfoShowEvent::class.java.name)
        // The step sensor setup is repeated on each resume, not only on creation.
        StepCountService.getStepCount(this).initSensorManager()
    }

    override fun onStop() {
        super.onStop()
        this.stopped = true
    }

    /**
     * Returns true once onStop has set the flag.
     */
    override fun isRemoveAdGuideEnabled(): Boolean = this.stopped

    override fun needsWindowSetup(): Boolean = false

    /**
     * Logs the show event, clears the score-guide flag in SettingsCache and in MMKV, and then
     * shows the dialog.
     */
    fun showScoreGuide() {
        Agent.logFirebaseEvent("Score_Guide_Show")
        // Both stores are cleared before the dialog is built, so the flag is already false even if
        // showing the dialog fails.
        SettingsCache.setShowScoreGuide(false)
        try {
            val mmkv = MMKV.defaultMMKV()
            mmkv.encode("key_is_show_score_guide", false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The dialog gets a MainActivityEventHandler bound to this activity and a separate
        // CallbackHandler for its dismissal.
        val eventHandler = MainActivityEventHandler(this, 9)
        val onDismissed = CallbackHandler(3)
        val dialog: BaseVbBottomSheetDialogFragment<DialogScoreGuideBinding> = ScoreGuideDialog(eventHandler, onDismissed)
        val fm: FragmentManager = this.supportFragmentManager
        dialog.showDialog(fm)
    }

    /**
     * The status bar color is the c1_1_start resource for every tab; only the dark-mode value
     * passed to the padding call depends on the configuration.
     */
    fun applyStatusBarStyle(tab: TrackerType) {
        val context = Ktx.getAppContext()
        val config = context.getResources().getConfiguration()
        // The value is read from the application context's configuration, not the activity's.
        val nightMask = config.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Night mode counts only when the masked bits equal UI_MODE_NIGHT_YES; an undefined night
        // mode is treated as light.
        val isDarkMode = nightMask == Configuration.UI_MODE_NIGHT_YES
        val startColor = ContextCompat.getColor(Ktx.getAppContext(), R.color.c1_1_start)
        val statusBarColor = startColor
        this.applyStatusBarPadding(isDarkMode, null)
        AdPreferenceCodec.setStatusBarColor(this, statusBarColor)
    }
}
