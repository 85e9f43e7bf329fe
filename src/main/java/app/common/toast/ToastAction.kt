package app.common.toast

/** A deferred toast step, run on the main thread by TaskDispatcher (kinds 15 and 16). */
fun interface ToastAction {
    fun perform()
}
