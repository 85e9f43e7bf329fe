package defaults

import com.google.gson.internal.ObjectConstructor

/** Builds an empty LinkedHashMap for maps whose keys are not strings. */
class KeyedMapConstructor(@JvmField val kind: Int) : ObjectConstructor<Any> {
    override fun construct(): Any = LinkedHashMap<Any?, Any?>()
}
