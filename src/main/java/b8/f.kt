package b8

/** A function the event store runs against its database. */
interface f<T, U> {
    fun apply(o: T): U
}
