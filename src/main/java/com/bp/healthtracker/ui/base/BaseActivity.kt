/*
 * Base for the app's screens. It wraps the context in the selected locale and watches network
 * state. It keeps ActivityTracker.mainActivity pointing at the screen that was last created or
 * resumed. It runs the remove-ad guide check on create and on resume unless the screen is a
 * HealthConnectActivity. On pause it flushes the event cache and syncs MMKV, and on destroy it
 * drops this class's pending banner refresh before updating the banner timer. Subclasses give
 * BaseVmVbActivity the view model and binding types, and can change the window setup and ad guide
 * through the two open checks.
 */
package com.bp.healthtracker.ui.base

import analytics2.Tracker
import app.analytics3.SettingsCache
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.evtevex.BannerRefreshManager
import app.anim.InsetAttachListener
import app.anim.KvStore
import app.anim.WindowInsetsHelper
import app.billing.FunctionUtils
import app.healthtracker.callbacks.LiveDataObserver
import app.codec.DisplayUtils
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.business.health.healthconnect.ui.HealthConnectActivity
import com.frame.mvvm.base.activity.BaseVmVbActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV
import cache.EventCache
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import lifecycle.ActivityTracker
import app.locale.LanguageUtils
import app.log.AdPreferenceCodec
import network.NetworkStateMonitor
import app.sleep.UiCallback
import app.common.toast.NetworkChecker

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbActivity<VM, VB>() {

    /**
     * By default this returns false only for HealthConnectActivity, and onCreate calls
     * FunctionUtils.setupWindow exactly when it is false.
     */
    open fun needsWindowSetup():Boolean {
        return !(this is HealthConnectActivity)
    }

    /**
     * Final so subclasses cannot skip the locale wrapping. With no selected language, or when
     * applying it fails, newBase is passed through unchanged.
     */
    final override fun attachBaseContext(newBase: Context) {
        // TextUtils.isEmpty treats a null selection the same as an empty one, so either goes to
        // the plain branch.
        if (!TextUtils.isEmpty(SettingsCache.selectLang)) {
            try {
                super.attachBaseContext(
                    LanguageUtils.updateContextLocale(newBase, LanguageUtils.getLocale())
                )
            } catch (e: Exception) {
                // Failures while applying the selected language are ignored; newBase is attached
                // unchanged.
                super.attachBaseContext(newBase)
            }
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun createObserver() {
        // A mutable box seeded with the availability at observe time. UiCallback receives the box
        // itself rather than a copied Boolean, so it reads and can update one shared value across
        // every emission.
        val cachedNetworkState = Ref.BooleanRef()
        cachedNetworkState.element = NetworkChecker.isNetworkAvailable()

        // With this activity as lifecycle owner, LiveData delivers only while the screen is at
        // least started and drops the observer once it is destroyed.
        NetworkStateMonitor.getInstance().networkState.observe(this, LiveDataObserver(UiCallback(4, cachedNetworkState, this)))

    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // enabled acts as a one-shot flag shared by all activities. It is cleared before the two
        // height reads, so only the first activity attached while it is true runs them.
        if (WindowInsetsHelper.enabled) {
            WindowInsetsHelper.enabled = false
            WindowInsetsHelper.getStatusBarHeight(this)
            WindowInsetsHelper.getNavigationBarHeight(this)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The window is prepared only when needsWindowSetup returns false, and this happens before
        // super.onCreate builds the content.
        if(!needsWindowSetup()){
            FunctionUtils.setupWindow(window)
        }
        // This is set before super.onCreate, so code run during base creation already sees this
        // screen as current.
        ActivityTracker.mainActivity = this
        super.onCreate(savedInstanceState)
        if(isRemoveAdGuideEnabled()) {
            PressureApp.instance.checkShowRemoveAdGuide(this)
        }

    }
    open fun isRemoveAdGuideEnabled():Boolean{
        return !(this is HealthConnectActivity)
    }

    override fun onResume() {
        super.onResume()
        ActivityTracker.mainActivity = this
        // Launched in lifecycleScope, so the check is cancelled if the activity is destroyed
        // before it finishes.
        if(isRemoveAdGuideEnabled()) {
            lifecycleScope.launch {
                PressureApp.instance.checkShowRemoveAdGuide(this@BaseActivity)
            }
        }

        // The banner timer update runs on the main dispatcher in a new scope created on each
        // resume.
        MainScope().launch {
            BannerRefreshManager.updateRefreshTimer()
        }
        
    }

    fun isDarkMode(): Boolean {
        val configuration = resources.configuration
        // Only the night bits are compared. For example, uiMode 0x21 (night-yes 0x20 plus normal
        // type 0x01) masked with 0x30 gives 0x20, so the result is true.
        return (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
    /**
     * Dark icons are requested when isDark is false. A null paddedView skips the padding step. Only top
     * padding is replaced, not added to.
     */
    fun applyStatusBarPadding(isDark: Boolean,paddedView:ViewGroup?) {
        AdPreferenceCodec.setLightStatusBar(this, !isDark)
        AdPreferenceCodec.setTransparentStatusBar(this)
        paddedView?.let {
            // Whether padding is applied now or deferred depends only on attachment at call time.
            // A view attached later gets no padding from this branch.
            if (ViewCompat.isAttachedToWindow(it)) {
                val statusBarHeight = WindowInsetsHelper.getStatusBarHeight(it.context)
                val extraPadding = com.bumptech.glide.e.d(it.context, 0)
                val totalTopPadding = statusBarHeight + extraPadding
                it.setPadding(
                    it.paddingLeft,
                    totalTopPadding,
                    it.paddingRight,
                    it.paddingBottom
                )
            } else {
                // 监听 View 附加到 Window 的事件
                it.addOnAttachStateChangeListener(InsetAttachListener(it, it, 0, 0))
            }
        }
    }
    override fun onPause() {
        super.onPause()
        DisplayUtils.onPagePaused(this)
        val tracker = Tracker.INSTANCE
        // The tracker's context is used, or the application context when it is null, so pending
        // events are written out each time a screen pauses.
        EventCache.instance.flush(tracker.context ?: applicationContext, 0)
        // The store from KvStore is synced, or the default store when that is null. The default
        // instance is then synced regardless.
        val kvStore = KvStore.mmkv ?: MMKV.defaultMMKV()
        kvStore.sync()
        MMKV.defaultMMKV().sync()
    }

    override fun onStop() {
        super.onStop()
        // Cleared on stop so a stopped screen is never left as the current activity; a screen
        // opened on top has already set itself on resume and is kept.
        if (ActivityTracker.mainActivity === this) ActivityTracker.mainActivity = null

    }

    /**
     * Final, so no subclass can react to configuration changes through this method. It only defers
     * to the base and calls f.p.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        com.bumptech.glide.f.p("onConfigurationChanged == ","PressureLog")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Records are matched by class name, not by instance, so a record from any screen of the
        // same class matches. Only the first such record is removed, and further matches remain.
        val className = this::class.java.name

        // 找出目标 record
        val target = BannerRefreshManager.pendingRefreshes.find {
            it.className == className
        }

        target?.let {
            BannerRefreshManager.pendingRefreshes.remove(target)

        }
        // Called whether or not a record was removed.
        BannerRefreshManager.updateRefreshTimer()
    }

}
