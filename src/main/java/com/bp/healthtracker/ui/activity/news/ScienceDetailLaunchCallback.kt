/*
 * Ad listener that, when the ad timer fires, starts the science detail screen through
 * delayedScienceDetailLaunch with the options and intent given at construction. Nothing starts if
 * the activity is null, destroyed or finishing, or while ActivityTracker lists a SplashActivity.
 */
package com.bp.healthtracker.ui.activity.news

import app.log.AdPreferenceCodec
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import ads.listener.AdListenerAdapter
import app.lifecycle.ActivityTracker
import com.bp.healthtracker.ui.activity.SplashActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ScienceDetailLaunchCallback(
    private val activity: AppCompatActivity?,
    private val options: ActivityOptionsCompat?,
    private val intent: Intent
) : AdListenerAdapter() {
    /**
     * Opens the science detail screen when the ad timer fires. Time and progress are not
     * used.
     */
    override fun onAdTimer(time: Long, progress: Double) {
        AdPreferenceCodec.logError("===NewsDetailsActivity===", "PressureLog")
        activity?.let {
            if (!it.isDestroyed && !it.isFinishing && !ActivityTracker.containsActivity(SplashActivity::class.java.name)) {
                // MainScope runs the 300 ms delay on the main thread, apart from the activity's
                // lifecycle.
                MainScope().launch {
                    delayedScienceDetailLaunch(options, it, intent)
                }
            }
        }
    }
}
