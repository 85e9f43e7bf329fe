package app.common

import android.app.Activity

/**
 * A follow-up that runs after a screen started the next one; [kind] 28 (the sleep welcome handing
 * over to the sleep home) closes [activity].
 */
class ActivityCallback(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
