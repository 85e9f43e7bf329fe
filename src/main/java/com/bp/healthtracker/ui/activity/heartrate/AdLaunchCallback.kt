/*
 * Starts the stored intent from the stored activity when the ad listener reports a timer callback
 * or a failed ad load, so navigation goes on whether or not the ad shows.
 */
package com.bp.healthtracker.ui.activity.heartrate

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import ads.listener.AdListenerAdapter

class AdLaunchCallback(
    val activity: AppCompatActivity?,
    val intent: Intent
) : AdListenerAdapter() {
    override fun onAdTimer(time: Long, progress: Double) {
        // The launch is skipped when the activity is null, finishing or destroyed.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.startActivity(intent)
        }
    }

    override fun onAdLoadFailed(platform: Platform, showType: ShowType, code: Int, message: String) {
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.startActivity(intent)
        }
    }
}
