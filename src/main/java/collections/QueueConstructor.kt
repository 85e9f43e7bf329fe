package collections

import com.google.gson.internal.ObjectConstructor
import java.util.ArrayDeque

/** Builds an empty ArrayDeque for Queue fields; kind only tells the call sites apart. */
class QueueConstructor(@JvmField val kind: Int) : ObjectConstructor<Any> {
    override fun construct(): Any = ArrayDeque<Any?>()
}
