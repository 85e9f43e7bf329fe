package breathe

import app.App

/**
 * Runs after the closing sound of a session. Music that the session paused ([isToPause]) plays
 * on again.
 */
class BreatheStartAction(private val isToPause: Boolean) : () -> Unit {
    override fun invoke() {
        if (isToPause) {
            App.mediaModel.resume()
        }
    }
}
