package defaults

import com.google.gson.internal.ObjectConstructor
import java.util.TreeMap

/** Builds an empty TreeMap for SortedMap fields. */
class SortedMapConstructor : ObjectConstructor<Any> {
    override fun construct(): Any = TreeMap<Any?, Any?>()
}
