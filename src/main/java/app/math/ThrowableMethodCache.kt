package app.math

import java.lang.reflect.Method

/** Throwable.addSuppressed looked up once by reflection; null where the runtime has none. */
object ThrowableMethodCache {
    @JvmField
    val addSuppressed: Method? =
        Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.size == 1 }
}
