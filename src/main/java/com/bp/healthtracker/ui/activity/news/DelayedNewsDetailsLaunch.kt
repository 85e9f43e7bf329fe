/*
 * Waits 300 ms, then starts the news detail screen, passing the transition bundle only when
 * options exist.
 */
package com.bp.healthtracker.ui.activity.news

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import kotlinx.coroutines.delay

/**新闻详情界面启动*/
internal suspend fun delayedNewsDetailsLaunch(
    options: ActivityOptionsCompat?,
    activity: AppCompatActivity,
    intent: Intent
) {
    delay(300L)
    if (options != null) {
        // The flag records which start path was taken.
        NewsDetailsActivity.isTransition = true
        activity.startActivity(intent, options.toBundle())
    } else {
        NewsDetailsActivity.isTransition = false
        activity.startActivity(intent)
    }
}
