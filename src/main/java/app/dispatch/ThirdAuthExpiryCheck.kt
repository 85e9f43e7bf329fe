package app.dispatch

import app.guide2.ActionType
import app.guide2.GuideQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The AUTH_EXPIRY step of the main screen's guide queue (MainActivityEventHandler kind 0). This
 * version keeps no third-party auth expiry to show, so the step hands over to the next guide.
 * [arity] is the compiled lambda's arity, as the caller passes it.
 */
class ThirdAuthExpiryCheck(private val arity: Int) {
    suspend fun invoke() {
        withContext(Dispatchers.Main) {
            GuideQueue.showNext(ActionType.AUTH_EXPIRY)
        }
    }
}
