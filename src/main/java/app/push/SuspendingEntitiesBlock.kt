package app.push

import android.app.Activity
import android.app.KeyguardManager

/**
 * Keyguard dismissal for a lock-screen popup: [doNext] runs once the user has unlocked; a
 * cancelled or failed dismissal runs nothing.
 */
class SuspendingEntitiesBlock(
    private val activity: Activity,
    private val doNext: () -> Unit
) : KeyguardManager.KeyguardDismissCallback() {

    override fun onDismissSucceeded() {
        doNext()
    }
}
