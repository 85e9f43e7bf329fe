package handlers

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import java.lang.reflect.Constructor
import java.util.ArrayDeque

/**
 * Kind 7 is a pool that keeps up to ten offered items; kind 6 builds objects through the no-arg
 * constructor it holds.
 */
class SharedHandler(@JvmField val target: Any?, @JvmField val kind: Int) : ObjectConstructor<Any> {

    constructor(kind: Int) : this(if (kind == 7) ArrayDeque<Any>() else null, kind)

    @Suppress("UNCHECKED_CAST")
    fun offer(item: Any) {
        val pool = target as ArrayDeque<Any>
        synchronized(pool) {
            if (pool.size < 10) {
                pool.offer(item)
            }
        }
    }

    override fun construct(): Any {
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: Exception) {
            throw JsonIOException("Failed to invoke constructor '" + constructor.declaringClass.name + "' with no args", e)
        }
    }
}
