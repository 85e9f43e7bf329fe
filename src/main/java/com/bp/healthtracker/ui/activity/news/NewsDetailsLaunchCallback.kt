/*
 * Ad listener that, when the ad timer fires, starts the news detail screen through
 * delayedNewsDetailsLaunch with the options and intent given at construction. Nothing starts if
 * the activity is null, destroyed or finishing, or while ActivityTracker still lists a
 * SplashActivity.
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

class NewsDetailsLaunchCallback(
    private val activity: AppCompatActivity?,
    private val options: ActivityOptionsCompat?,
    private val intent: Intent
) : AdListenerAdapter() {
    /**
     * Opens the detail screen when the ad timer fires. Time and progress are not used.
     */
    override fun onAdTimer(time: Long, progress: Double) {
        AdPreferenceCodec.logError("===NewsDetailsActivity===", "PressureLog")
        activity?.let {
            if (!it.isDestroyed && !it.isFinishing && !ActivityTracker.containsActivity(SplashActivity::class.java.name)) {
                AdPreferenceCodec.logError("===NewsDetailsActivity===2", "PressureLog")
                // MainScope runs the 300 ms delay on the main thread, in a scope not tied to the
                // activity's lifecycle.
                MainScope().launch {
                    delayedNewsDetailsLaunch(options, it, intent)
                }
            }
        }
    }
}
