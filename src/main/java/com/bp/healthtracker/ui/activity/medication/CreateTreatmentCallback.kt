/*
 * Handles ad events for CreateTreatmentActivity: when an ad fails to load, or whenever the ad
 * timer calls back (whatever its time and progress), it shows the same toast, closes the activity
 * and opens TreatmentListActivity with the Create source.
 */
package com.bp.healthtracker.ui.activity.medication

import ads.listener.AdListenerAdapter
import app.common.toast.ToastUtils
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.healthtracker.R

class CreateTreatmentCallback(val activity: CreateTreatmentActivity) : AdListenerAdapter() {

    /**
     * Calls the base handler first, then runs the same close-and-open-list steps as onAdTimer.
     */
    override fun onAdLoadFailed(platform: Platform, showType: ShowType, code: Int, message: String) {
        super.onAdLoadFailed(platform, showType, code, message)
        ToastUtils.show(R.string.blood_pressure_Toast2)
        activity.finish()
        TreatmentListActivity.start(activity, TreatmentEntrySource.Create)
    }

    override fun onAdTimer(time: Long, progress: Double) {
        ToastUtils.show(R.string.blood_pressure_Toast2)
        activity.finish()
        TreatmentListActivity.start(activity, TreatmentEntrySource.Create)
    }
}
