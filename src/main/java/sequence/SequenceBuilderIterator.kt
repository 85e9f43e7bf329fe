package sequence

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Iterator over the values a builder block yields; the block runs only as far as the next value
 * asked for. state: 0 not ready, 1 a value is ready, 2 done, 3 failed.
 */
class SequenceBuilderIterator(private var state: Int) : Iterator<Any?>, Continuation<Unit> {
    private var nextValue: Any? = null

    /** Where the block goes on from when the next value is asked for. */
    var nextStep: Continuation<Unit>? = null

    override fun hasNext(): Boolean {
        while (true) {
            when (state) {
                0 -> {}
                1 -> return true
                2 -> return false
                else -> throw IllegalStateException("Iterator has failed.")
            }
            state = 3
            val step = nextStep!!
            nextStep = null
            step.resumeWith(Result.success(Unit))
        }
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        state = 0
        val result = nextValue
        nextValue = null
        return result
    }

    /** Hands [value] to the iterator and suspends the block until the next value is asked for. */
    suspend fun yield(value: Any?) {
        nextValue = value
        state = 1
        return suspendCoroutineUninterceptedOrReturn { c ->
            nextStep = c
            COROUTINE_SUSPENDED
        }
    }

    /** The block has ended. */
    override fun resumeWith(result: Result<Unit>) {
        result.getOrThrow()
        state = 2
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
