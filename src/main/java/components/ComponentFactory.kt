package components

import com.google.firebase.messaging.v_2

/** Builds one component instance from the [v_2] container that holds its dependencies. */
interface ComponentFactory {
    fun create(container: v_2): Any?
}
