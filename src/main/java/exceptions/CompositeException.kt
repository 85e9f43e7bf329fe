package exceptions

/** Several errors that happened together; the first is the cause, the others are suppressed. */
class CompositeException(errors: Iterable<Throwable>) : RuntimeException(
    errors.count().toString() + " exceptions occurred.", errors.firstOrNull()
) {
    val exceptions: List<Throwable> = errors.toList()

    constructor(vararg errors: Throwable) : this(errors.asList())

    init {
        for (e in exceptions.drop(1)) {
            addSuppressed(e)
        }
    }
}
