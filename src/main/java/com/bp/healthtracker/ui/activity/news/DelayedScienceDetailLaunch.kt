/*
 * Waits 300 ms, logs, then starts the science detail screen, using the transition bundle only when
 * options exist and setting ScienceBaseDetailActivity.isTransition to match.
 */
package com.bp.healthtracker.ui.activity.news

import app.log.AdPreferenceCodec
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import kotlinx.coroutines.delay

/**科普详情界面启动*/
internal suspend fun delayedScienceDetailLaunch(
    options: ActivityOptionsCompat?,
    activity: AppCompatActivity,
    intent: Intent
) {
    delay(300L)
    AdPreferenceCodec.logError("===NewsDetailsActivity===2", "PressureLog")
    // An exception from either start call is caught and dropped, so nothing is shown beyond the
    // log above.
    try {
        if (options != null) {
            ScienceBaseDetailActivity.isTransition = true
            activity.startActivity(intent, options.toBundle())
        } else {
            ScienceBaseDetailActivity.isTransition = false
            activity.startActivity(intent)
        }
    } catch (e: Exception) {
    }
}
