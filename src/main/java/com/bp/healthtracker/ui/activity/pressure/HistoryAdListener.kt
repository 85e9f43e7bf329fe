/*
 * Opens PressureHistoryActivity through h.o when the history interstitial fails to load or reports
 * its timer, so the page opens on either path.
 */
package com.bp.healthtracker.ui.activity.pressure

import ads.listener.AdListenerAdapter
import androidx.appcompat.app.AppCompatActivity
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.facebook.appevents.h

class HistoryAdListener(
    val activity: AppCompatActivity
) : AdListenerAdapter() {
    override fun onAdLoadFailed(
        platform: Platform,
        showType: ShowType,
        code: Int,
        message: String
    ) {
        h.o(activity, PressureHistoryActivity::class)
    }

    override fun onAdTimer(time: Long, progress: Double) {
        h.o(activity, PressureHistoryActivity::class)
    }
}
