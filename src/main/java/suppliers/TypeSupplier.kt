package suppliers

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet

/**
 * Holds one value. Kind 5 treats it as the EnumSet type whose empty set construct builds; get
 * hands the value back as it is.
 */
class TypeSupplier(@JvmField val value: Any?, @JvmField val kind: Int) : ObjectConstructor<Any> {

    fun get(): Any? = value

    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any {
        val type = value as Type
        if (type is ParameterizedType) {
            val elementType = type.actualTypeArguments[0]
            if (elementType is Class<*>) {
                return EnumSet.noneOf(elementType as Class<MyEnum>)
            }
        }
        throw JsonIOException("Invalid EnumSet type: $type")
    }

    private enum class MyEnum
}
