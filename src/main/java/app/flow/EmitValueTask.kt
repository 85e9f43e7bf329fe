/*
 * Suspends through delay(0), then emits arg into the shared flow.
 */
package app.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow

suspend inline fun emitValue(sharedFlow: MutableSharedFlow<Any?>, arg: Any?) {
    delay(0)
    sharedFlow.emit(arg)
}
