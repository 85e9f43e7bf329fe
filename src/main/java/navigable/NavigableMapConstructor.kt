package navigable

import com.google.gson.internal.ObjectConstructor
import java.util.concurrent.ConcurrentSkipListMap

/** Builds an empty ConcurrentSkipListMap for ConcurrentNavigableMap fields. */
class NavigableMapConstructor(@JvmField val kind: Int) : ObjectConstructor<Any> {
    override fun construct(): Any = ConcurrentSkipListMap<Any?, Any?>()
}
