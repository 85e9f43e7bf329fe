package app.callback

import ads.identifier.IdCallback
import ads.identifier.IdPair
import app.sleep.ActionCallbackDispatcher

/**
 * Passes the advertising ids on to the SDK start step that waits for them.
 */
class InitCallbackWrapper(val callback: ActionCallbackDispatcher) : IdCallback {
    override fun onIdReady(idPair: IdPair?) {
        callback.invoke(idPair)
    }
}
