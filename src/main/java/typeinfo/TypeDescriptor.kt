package typeinfo

import com.google.gson.internal.`$Gson$Types`
import java.lang.reflect.Type

/**
 * A type together with its raw class, as the object-constructor lookup reads them.
 */
class TypeDescriptor<T>(@JvmField val type: Type) {
    @JvmField
    val rawType: Class<*> = `$Gson$Types`.getRawType(type)
}
