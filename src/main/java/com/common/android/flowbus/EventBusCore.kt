package com.common.android.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * App-wide event bus: one shared flow per event name (the event class name by convention).
 * Observers receive events posted while their owner is at least in the given state.
 */
class EventBusCore : ViewModel() {

    private val eventFlows = HashMap<String, MutableSharedFlow<Any>>()

    private fun getEventFlow(eventName: String): MutableSharedFlow<Any> = synchronized(eventFlows) {
        eventFlows.getOrPut(eventName) { MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE) }
    }

    /**
     * Calls [onReceived] on [dispatcher] with each event posted under [eventName] while [owner] is
     * at least [minState]. The receiver takes the event type posted under that name.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeEvent(
        owner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        onReceived: (Nothing) -> Any?
    ): Job {
        val receiver = onReceived as (Any) -> Any?
        return owner.lifecycleScope.launch {
            owner.lifecycle.whenStateAtLeast(minState) {
                getEventFlow(eventName).collect { value ->
                    try {
                        withContext(dispatcher) { receiver(value) }
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun postEvent(value: Any, eventName: String) {
        viewModelScope.launch {
            getEventFlow(eventName).emit(value)
        }
    }
}
