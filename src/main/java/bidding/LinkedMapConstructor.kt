package bidding

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor

/** Builds an empty LinkedTreeMap for maps with string keys. */
class LinkedMapConstructor : ObjectConstructor<Any> {
    override fun construct(): Any = LinkedTreeMap<String, Any?>()
}
