package reflection

import java.lang.reflect.AccessibleObject

/**
 * Opens constructors and fields for reflective use.
 */
class AccessHelper {
    fun makeAccessible(target: AccessibleObject) {
        target.isAccessible = true
    }

    companion object {
        @JvmField
        val INSTANCE = AccessHelper()
    }
}
