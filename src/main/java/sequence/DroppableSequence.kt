package sequence

/** A sequence that can drop its first [n] elements without wrapping itself again. */
interface DroppableSequence<T> {
    fun drop(n: Int): Sequence<T>
}
