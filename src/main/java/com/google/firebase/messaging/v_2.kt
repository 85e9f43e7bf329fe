package com.google.firebase.messaging

/**
 * A sink that values are handed to: ValueMapper maps one to a result, and the billing logger
 * sends its events through [s], with a callback told how the send went.
 */
interface v_2 {
    fun s(event: Any?, callback: Any?)

    /** The component of [type] held by this container (Firebase's ComponentContainer.get). */
    fun a(type: Class<*>): Any?

    /** The component of the qualified type held by this container (ComponentContainer.get). */
    fun b(qualified: components.Qualified<*>): Any?
}
