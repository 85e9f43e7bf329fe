/*
 * Creates a SequenceBuilderIterator and stores in nextStep an unstarted coroutine for block, with
 * the builder as both receiver and completion. No code in block runs during this call.
 */
package sequence

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

fun buildSequence(block: suspend SequenceBuilderIterator.() -> Unit): SequenceBuilderIterator {
    val sequenceBuilder = SequenceBuilderIterator(0)
    sequenceBuilder.nextStep = block.createCoroutineUnintercepted(sequenceBuilder, sequenceBuilder)
    return sequenceBuilder
}
