package defaults

import com.google.gson.internal.ObjectConstructor
import java.util.concurrent.ConcurrentHashMap

/** Builds an empty ConcurrentHashMap for ConcurrentMap fields; also the event clock of an EventRuntime. */
class DefaultsFactory : ObjectConstructor<Any> {
    override fun construct(): Any = ConcurrentHashMap<Any?, Any?>()
}
