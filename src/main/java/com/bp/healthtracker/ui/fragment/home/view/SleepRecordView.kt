/*
 * Base layout that starts hidden and runs the entry into sleep tracking. checkActivityPermission
 * chooses between a fallback screen, a permission guide dialog and openSleepHome, and
 * openSleepHome opens SleepHomeActivity either at once or after a tip dialog when the configured
 * time is near. Both methods cast the context to AppCompatActivity, so the view has to be created
 * with an activity context or those casts throw.
 */
package com.bp.healthtracker.ui.fragment.home.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.activity.medication.DevelopingActivity
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.dialog.StepPermissionGuideDialog
import com.frame.mvvm.base.Ktx
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.u_2
import app.anim.DateUtils
import java.util.concurrent.TimeUnit
import app.sleep.StoryType
import app.analytics3.SettingsCache
import app.dialog.CommonTipBuilder
import app.dialog.PermissionSource

open class SleepRecordView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
) :
    androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyle) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    init {
        // Hidden at construction; subclasses and hosts decide when it appears.
        setVisibility(GONE)
    }

    /**
     * Milliseconds from now until the time of day in SettingsCache.wakeupAlarmTime, wrapping to the
     * next day. At 23:00 with 22:30 the gap is 23.5 h and the screen opens at once. At 22:10 it is
     * 20 min, so the tip dialog appears first. An exact match gives 0 and shows the dialog.
     */
    fun openSleepHome(openFrom: StoryType) {
        val now = System.currentTimeMillis()
        val myBedTime = SettingsCache.wakeupAlarmTime

        val nowTime = DateUtils.toTimeOfDay(now)
        val bedTime = DateUtils.toTimeOfDay(myBedTime)
        val phoneBedTime =
            if (nowTime > bedTime) TimeUnit.DAYS.toMillis(1) - (nowTime - bedTime) else bedTime - nowTime
        if (phoneBedTime > TimeUnit.MINUTES.toMillis(30)) {
            // 不在预设的时间范围
            SleepHomeActivity.start(context as AppCompatActivity)
        } else {
            val builder = CommonTipBuilder(
                R.string.blood_pressure_Sleep_Content77,
                R.string.blood_pressure_Sleep_Content78,
                R.drawable.b1_normal_23
            )
            // Confirming opens the same screen as the direct branch; the cancel button below has
            // no action attached.
            builder.setConfirmText(
                R.string.blood_pressure_Sleep_Content79,
                { SleepHomeActivity.start(context as AppCompatActivity) }
            )
            builder.setCancelText(R.string.blood_pressure_Sleep_Content80, null)
            builder.show((context as AppCompatActivity).supportFragmentManager)
        }
    }

    /**
     * Needs Q or later and a SUCCESS result from Play services availability; any other device goes
     * to DevelopingActivity with the sleep title.
     */
    fun checkActivityPermission(openFrom: StoryType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(Ktx.appContext) == ConnectionResult.SUCCESS
            ) {
            // Activity recognition not granted yet: explain it before asking
            if (!u_2.h(context, android.Manifest.permission.ACTIVITY_RECOGNITION)) {
                // Shared by two of the dialog callbacks: openSleepHome runs from the third
                // argument only after the first argument's callback has set this flag.
                var isRequestingPermission = false
                val dialog = StepPermissionGuideDialog(
                    { isRequestingPermission = true },
                    R.drawable.b1_normal_23,
                    { if (isRequestingPermission) openSleepHome(openFrom) },
                    PermissionSource.SLEEP
                )
                // Set before showDialog so the dialog has the sleep-specific text when it appears.
                dialog.tipText = resources.getString(R.string.blood_pressure_SleepPermission)
                dialog.showDialog((context as AppCompatActivity).supportFragmentManager)
            } else {
                // Already granted, so the time check in openSleepHome runs directly.
                openSleepHome(openFrom)
            }
        } else {
            DevelopingActivity.start(context, context.getString(R.string.blood_pressure_Sleep))
        }
    }

}
