/*
 * An ad listener that, on each ad timer tick, launches delayedRecipeDetailStart with the stored
 * options in the activity's lifecycle scope. It does this only while the activity is alive and
 * SplashActivity is not tracked. Every tick that passes these checks launches its own coroutine.
 */
package com.bp.healthtracker.ui.activity.recipe

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import ads.listener.AdListenerAdapter
import com.bp.healthtracker.ui.activity.SplashActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.lifecycle.ActivityTracker

class LaunchSplashTask(private val activity: AppCompatActivity?, private val activityOptions: ActivityOptionsCompat?) : AdListenerAdapter() {

    override fun onAdTimer(time: Long, progress: Double) {
        if (activity == null || activity.isDestroyed || activity.isFinishing)
            return
        // Only continue while the splash screen is not in the activity stack
        if (!ActivityTracker.containsActivity(SplashActivity::class.java.name)) {
            activity.lifecycleScope.launch { delayedRecipeDetailStart(activityOptions, activity) }
        }
    }
}
