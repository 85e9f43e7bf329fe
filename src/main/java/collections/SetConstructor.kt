package collections

import com.google.gson.internal.ObjectConstructor
import java.util.LinkedHashSet

/** Builds an empty LinkedHashSet for Set fields; kind only tells the call sites apart. */
class SetConstructor(@JvmField val kind: Int) : ObjectConstructor<Any> {
    override fun construct(): Any = LinkedHashSet<Any?>()
}
