/*
 * Click handler for the sleep welcome screen: action 0 goes back, and any other action runs the
 * activity-recognition permission flow. On API 29 and above, if u_2.h returns true for that
 * permission the activity loads its data; otherwise a step-permission guide dialog is shown whose
 * first callback either opens a permission page for a result or requests the permission, depending
 * on SettingsCache.isNeverDeniedStepPermission. Below API 29 the activity finishes.
 */
package app.sleep

import android.os.Build
import android.view.View
import app.ads.bridge.DelegatingListener
import app.bridge.DelegatingCallback
import app.analytics3.SettingsCache
import app.dialog.PermissionSource.SLEEP
import app.permission.ActivityLauncher
import app.permission.PermissionArrayFactory
import app.permission.PermissionIntentBuilder
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.activity.sleep.SleepWelcomeActivity
import com.bp.healthtracker.ui.dialog.StepPermissionGuideDialog

class SleepWelcomeClickListener(
    private val activity: SleepWelcomeActivity,
    private val action: Int
) : View.OnClickListener {

    private fun openPermissionPage() {
        val intent = PermissionIntentBuilder.createIntent(
            activity,
            PermissionArrayFactory.asList(arrayOf("android.permission.ACTIVITY_RECOGNITION"))
        )
        // The result comes back under request code 1025 through a DelegatingListener built with
        // 18.
        ActivityLauncher.startForResult(DelegatingListener(activity, 18), intent, 1025)
    }

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.onBackPressed()
            }
            else -> {
                onPermissionClick()
            }
        }
    }

    private fun onPermissionClick() {
        if (Build.VERSION.SDK_INT >= 29) {
            if (com.google.firebase.messaging.u_2.h(activity, "android.permission.ACTIVITY_RECOGNITION")) {
                activity.initData()
                return
            }
            // Both dialog lambdas capture this flag; it is set only when the permission-page route
            // is taken, so the second lambda calls initData only in that case.
            var isNeverAskAgain = false
            val stepPermissionGuideDialog = StepPermissionGuideDialog({
                if (SettingsCache.isNeverDeniedStepPermission) {
                    isNeverAskAgain = true
                    openPermissionPage()
                } else {
                    // This route asks for the permission directly, with a DelegatingCallback built
                    // with 17 passed to j.
                    val grantedPermissionRequest = com.google.firebase.messaging.u_2(activity)
                    grantedPermissionRequest.i("android.permission.ACTIVITY_RECOGNITION")
                    val dialogHelper = DelegatingCallback(activity, 17)
                    grantedPermissionRequest.j(dialogHelper)
                }
            }, R.drawable.bg_radius14_6384fe, { if (isNeverAskAgain) {
                activity.initData()
            } }, SLEEP)
            val string = activity.resources.getString(R.string.blood_pressure_SleepPermission)
            stepPermissionGuideDialog.tipText = string
            stepPermissionGuideDialog.showDialog(activity.supportFragmentManager)
        } else {
            activity.finish()
        }
    }
}
