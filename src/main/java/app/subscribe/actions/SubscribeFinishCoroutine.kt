/*
 * Finishes the subscribe activity after suspending for 1.5 seconds, without touching the loading
 * overlay.
 */
package app.subscribe.actions

import com.bp.healthtracker.ui.activity.subscribe.SubscribeActivity
import kotlinx.coroutines.delay

class SubscribeFinishCoroutine {
    suspend operator fun invoke(activity: SubscribeActivity) {
        delay(1500)
        activity.finish()
    }
}
