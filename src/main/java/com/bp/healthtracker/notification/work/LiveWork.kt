/*
 * A WorkManager worker that writes a log tag and reports a live event to the app each time it
 * runs, then returns success.
 */
package com.bp.healthtracker.notification.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bp.healthtracker.PressureApp
import com.bumptech.glide.f

//保活
class LiveWork(val mContext: Context, parameters: WorkerParameters) : Worker(mContext, parameters) {

    override fun doWork(): Result {
        f.p("==LiveWork==", "PressureLog")
        PressureApp.instance.reportLive("Live_Work")
        return Result.success()
    }
}
