package components

import inject.Provider

/**
 * A list of component values that stays lazy: until [get] is first called, added providers are
 * queued in [providers]; after that [values] holds the results and new providers are read at once
 * (TaskDispatcher task 17 adds them).
 */
class LazyList(providers: Collection<Provider>) {
    @JvmField
    val providers: MutableList<Provider> = ArrayList(providers)

    @JvmField
    @Volatile
    var values: MutableList<Any?>? = null

    fun get(): List<Any?> = synchronized(this) {
        values ?: providers.mapTo(ArrayList()) { it.get() }.also {
            values = it
            providers.clear()
        }
    }
}
