package lists

import com.google.gson.internal.ObjectConstructor

/** Builds an empty ArrayList for List and other Collection fields. */
class ListConstructor : ObjectConstructor<Any> {
    override fun construct(): Any = ArrayList<Any?>()
}
