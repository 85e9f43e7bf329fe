package app.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.y0_2

/**
 * Emits arg from the caller's coroutine, suspending for as long as emit does.
 */
suspend inline fun emitValue(sharedFlow: y0_2<Any?>, arg: Any?) {
    delay(0)
    sharedFlow.emit(arg)
}
