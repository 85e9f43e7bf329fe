package serialization2

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

object SerializersModules {
    @JvmField
    val module: SerializersModule

    /**
     * The library's empty module: all its lookup maps are empty, so this shared module carries no
     * contextual or polymorphic registrations.
     */
    init {
        module = EmptySerializersModule()
    }
}
