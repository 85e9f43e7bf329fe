/*
 * Runs one of two steps around the activity-recognition permission for a SleepRecordView, chosen
 * by kind. When the cached setting allows, kind 0 builds a permission intent, launches it and sets
 * the shared flag; otherwise it passes the permission and an ActionHolder to a request object. Any
 * other kind opens the sleep home with openFrom, but only if that flag is set.
 */
package app.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.ads.bridge.DelegatingListener
import app.analytics3.SettingsCache
import app.cache.ActivityStarter
import app.core.ActionHolder
import app.permission.ActivityLauncher
import app.permission.PermissionArrayFactory
import app.permission.PermissionIntentBuilder
import app.sleep.StoryType
import com.bp.healthtracker.ui.fragment.home.view.SleepRecordView
import kotlin.jvm.internal.Ref

class SleepPermissionAction(
    private val flags: Ref.BooleanRef,
    private val view: SleepRecordView,
    private val openFrom: StoryType,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val openFrom = this.openFrom
        val view = this.view
        val flags = this.flags
        when (kind) {
            0 -> {
                if (SettingsCache.isNeverDeniedStepPermission) {
                    flags.element = true
                    val context: Context = view.context
                    val list =
                        PermissionArrayFactory.asList(arrayOf("android.permission.ACTIVITY_RECOGNITION"))
                    // If an activity can be found from the context, the intent is launched for a
                    // result with code 1025; without one, it is started plainly.
                    val activity: Activity? = PermissionArrayFactory.findActivity(context)
                    if (activity != null) {
                        val intent: Intent = PermissionIntentBuilder.createIntent(activity, list)
                        ActivityLauncher.startForResult(DelegatingListener(activity, 18), intent, 1025)
                    } else {
                        val intent: Intent = PermissionIntentBuilder.createIntent(context, list)
                        if (context !is Activity) {
                            // FLAG_ACTIVITY_NEW_TASK is required when starting an
                            // activity from a context that is not an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        ActivityLauncher.start(ActivityStarter(context), intent)
                    }
                } else {
                    val context: Context = view.context
                    // This branch leaves the flag unset, so a run of the other kind will not open
                    // the sleep home.
                    val request = com.google.firebase.messaging.u_2(context)
                    request.i("android.permission.ACTIVITY_RECOGNITION")
                    request.j(ActionHolder(2, view, openFrom))
                }
            }

            else -> {
                // The flag is set only by a kind-0 run that took the direct-intent branch;
                // otherwise nothing happens here.
                if (flags.element) {
                    view.openSleepHome(openFrom)
                }
            }
        }
    }
}
