package rx.exceptions

/** Two errors that happened one after the other; the second is kept as suppressed. */
class CompositeError(first: Throwable, second: Throwable) : RuntimeException(first.toString(), first) {
    init {
        addSuppressed(second)
    }
}
