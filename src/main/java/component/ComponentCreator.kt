package component

import com.google.firebase.messaging.v_2

/** Builds a component from the container that holds its dependencies. */
interface ComponentCreator {
    fun getComponent(container: v_2): Any?
}
