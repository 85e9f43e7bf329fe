package pooling

/** A key that goes back to its pool when offered. */
interface Poolable {
    fun offer()
}
