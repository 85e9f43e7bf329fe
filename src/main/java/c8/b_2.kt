package c8

/** Work that runs inside the event store's critical section. */
interface b_2<T> {
    fun execute(): T?
}
