package sequence

import intrinsics.Coroutines

fun buildSequence(block: suspend SequenceBuilderIterator.() -> Unit): SequenceBuilderIterator {
    val sequenceBuilder = SequenceBuilderIterator(0)
    // The builder is both the receiver and the completion of its own coroutine.
    sequenceBuilder.nextStep = Coroutines.createCoroutine(sequenceBuilder, sequenceBuilder, block)
    return sequenceBuilder
}
