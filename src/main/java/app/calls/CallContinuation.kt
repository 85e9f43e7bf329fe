package app.calls

import kotlin.coroutines.Continuation

/** The continuation of a suspended call. */
typealias CallContinuation = Continuation<Any?>
