/*
 * Starts an activity launch after a 300 ms suspend. Before launching, it records in
 * SleepFaqDetailActivity.sharedElementTransition whether transition options were supplied. Call
 * run from a coroutine; any launch failure is swallowed.
 */
package com.bp.healthtracker.ui.activity.sleep

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import kotlinx.coroutines.delay
import app.log.AdPreferenceCodec as CommonUtils

class DelayedActivityStarter(
    private val compat: ActivityOptionsCompat?,
    private val activity: AppCompatActivity,
    private val intent: Intent
) {

    suspend fun run() {

        delay(300)
        CommonUtils.logDebug("===NewsDetailsActivity===2", "PressureLog")
        try {
            if (compat != null) {
                // The flag is set before startActivity, so it already holds when the launched
                // screen starts.
                SleepFaqDetailActivity.sharedElementTransition = true
                activity.startActivity(intent, compat.toBundle())
            } else {
                SleepFaqDetailActivity.sharedElementTransition = false
                activity.startActivity(intent)
            }
        } catch (e: Exception) {
        }
    }
}
