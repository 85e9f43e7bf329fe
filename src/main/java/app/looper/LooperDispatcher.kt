package app.looper

/** A coroutine dispatcher running on a looper's handler. */
typealias LooperDispatcher = kotlinx.coroutines.android.HandlerDispatcher
