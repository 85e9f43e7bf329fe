/*
 * Ad listener for the splash screen that moves on through onContinue after an error or after the
 * ad closes. onError and onClose clear the activity's adShown flag. onBid records the show time in
 * SettingsCache and in MMKV, then resets the push count.
 */
package app.splash

import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.healthtracker.ui.activity.SplashSecondBaseActivity
import com.tencent.mmkv.MMKV
import com.bumptech.glide.f
import app.evtevex.AdHelper
import app.analytics3.SettingsCache
import app.lifecycle.ActivityTracker
import ads.listener.AdFailureListener

/**
 * Callbacks of the splash screen ad; on an error, or once the ad is
 * closed, [onContinue] moves the splash screen on.
 */
class SplashAdListener(
    private val activity: SplashSecondBaseActivity,
    private val onContinue: Runnable,
) : AdFailureListener {

    override fun onShow(type: ShowType?) {
    }

    override fun onError(code: Int, message: String) {
        // Clearing adShown first keeps SplashDelayContinuation, which checks the flag after 400
        // ms, from moving the screen on a second time.
        activity.adShown = false
        AdHelper.markScreenOpened("OpenScreen")
        onContinue.run()
    }

    override fun onPreload(platform: Platform) {
    }

    override fun onBid(platform: Platform, value: Double) {
        f.p("闪屏广告已显示", activity.tag)
        activity.adResult = false
        val showTime = System.currentTimeMillis()
        SettingsCache.lastShowOpenAdTime = showTime
        // A failed MMKV write is only logged; the in-memory SettingsCache value set above still
        // holds.
        try {
            val mmkv = MMKV.defaultMMKV()
            mmkv.encode("key_last_show_open_ad_time", showTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        SettingsCache.resetPushCount()
    }

    override fun onClose() {
        activity.adShown = false
        val sb = StringBuilder()
        sb.append("闪屏:广告被关闭 ")
        // Appends the milliseconds elapsed since ActivityTracker.lastChangeTime to the log line.
        sb.append(System.currentTimeMillis() - ActivityTracker.lastChangeTime)
        val outStr = sb.toString()
        f.p(outStr, activity.tag)
        // While lastChangeTime is 0, closing the ad clears adShown but does not call onContinue.
        if (ActivityTracker.lastChangeTime != 0L) {
            f.p("闪屏:广告被关闭，执行进入首页", activity.tag)
            onContinue.run()
        }
    }
}
