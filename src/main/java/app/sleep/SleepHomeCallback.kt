/*
 * Runs the activity-recognition permission flow for the sleep home screen as two callbacks sharing
 * a boolean flag. When SettingsCache.isNeverDeniedStepPermission is true, branch 0 sets the flag
 * and launches the permission intent for a result. Otherwise it passes the permission and an
 * AdCallbackHub to a u_2 built on the activity. Any other branch refreshes the step permission
 * only when the flag is set.
 */
package app.sleep

import android.Manifest
import app.ads.bridge.DelegatingListener
import app.analytics3.SettingsCache
import ads.callback.AdCallbackHub
import app.permission.ActivityLauncher
import app.permission.PermissionArrayFactory
import app.permission.PermissionIntentBuilder
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.google.firebase.messaging.u_2
import kotlin.jvm.internal.Ref

class SleepHomeCallback(private val flag: Ref.BooleanRef, private val activity: SleepHomeActivity, private val branch: Int) : Function0<Unit> {

    override fun invoke() {
        when (branch) {
            0 -> {
                activity.apply {
                    if (SettingsCache.isNeverDeniedStepPermission) {
                        // Set before launching so the other branch knows this path ran; nothing
                        // here resets it.
                        flag.element = true
                        // The launch is tied to a DelegatingListener made with 18 and to request
                        // code 1025.
                        ActivityLauncher.startForResult(
                            DelegatingListener(activity, 18),
                            PermissionIntentBuilder.createIntent(
                                activity,
                                PermissionArrayFactory.asList(
                                    arrayOf(
                                        Manifest.permission.ACTIVITY_RECOGNITION
                                    )
                                )
                            ),
                            1025
                        )
                    } else {
                        val permissionRequest = u_2(
                            activity
                        )
                        permissionRequest.i(
                            Manifest.permission.ACTIVITY_RECOGNITION
                        )
                        permissionRequest.j(
                            AdCallbackHub(
                                activity,
                                12
                            )
                        )
                    }
                }
            }
            else -> {
                activity.apply {
                    if (flag.element) {
                        activity.refreshStepPermission()
                    }
                }
            }
        }
    }
}
