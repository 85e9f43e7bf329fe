package collections

import com.google.gson.internal.ObjectConstructor
import java.util.TreeSet

/** Builds an empty TreeSet for SortedSet fields. */
class SortedSetConstructor : ObjectConstructor<Any> {
    override fun construct(): Any = TreeSet<Any?>()
}
