package components

import inject.Provider

/**
 * A provider that is filled in later: until [delegate] is set (once, TaskDispatcher task 16) it
 * answers null, and [handler] is told when the real provider arrives.
 */
class ProviderSlot(@JvmField var handler: Handler?, @JvmField var delegate: Provider) : Provider {

    fun interface Handler {
        fun onProvided(provider: Provider)
    }

    override fun get(): Any? = delegate.get()

    companion object {
        @JvmField
        val EMPTY_PROVIDER = Provider { null }
    }
}
