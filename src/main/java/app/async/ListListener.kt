package app.async

/** Told by [BrvahDiffer] each time the adapter's current list changes. */
interface ListListener<T> {
    fun onCurrentListChanged(currentList: List<T>)
}
