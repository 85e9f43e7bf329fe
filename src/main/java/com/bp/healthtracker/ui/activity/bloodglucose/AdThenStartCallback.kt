package com.bp.healthtracker.ui.activity.bloodglucose

import ads.listener.AdListenerAdapter
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.ads.base.model.Platform
import com.ads.base.model.ShowType

class AdThenStartCallback(
    val activity: AppCompatActivity,
    val intent: Intent
) : AdListenerAdapter() {
    /**
     * A failed ad load still opens the target screen, with the same check as the timer callback.
     */
    override fun onAdLoadFailed(platform: Platform, showType: ShowType, code: Int, message: String) {
        activity.takeIf { !it.isFinishing && !it.isDestroyed }?.startActivity(intent)
    }

    override fun onAdTimer(time: Long, progress: Double) {
        // On the timer callback, the screen is started only if the host activity is neither
        // finishing nor destroyed.
        activity.takeIf { !it.isFinishing && !it.isDestroyed }?.startActivity(intent)
    }
}
