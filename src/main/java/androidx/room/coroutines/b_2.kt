package androidx.room.coroutines

import android.Manifest
import android.app.Activity
import app.core.ActionDispatcher
import app.permission.PermissionIntentBuilder
import com.google.firebase.messaging.u_2

/**
 * The OK button of the camera permission dialog. When the user chose "don't ask again" the app's
 * settings page opens; otherwise the camera permission is asked for again, answered by the
 * measuring screen (kind 1) or the guide screen (kind 2).
 */
class b_2(
    private val doNotAskAgain: Boolean,
    private val activity: Activity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (doNotAskAgain) {
            val permissions = listOf(Manifest.permission.CAMERA)
            activity.startActivity(PermissionIntentBuilder.createIntent(activity, permissions))
            return
        }
        val request = u_2(activity)
        request.i(Manifest.permission.CAMERA)
        request.j(ActionDispatcher(if (kind == 1) 9 else 10, activity, true))
    }
}
