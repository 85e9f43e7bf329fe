package serialization2

import com.google.firebase.messaging.v_2
import collections.MapUtils

object SerializersModules {
    @JvmField
    val module: v_2

    /**
     * All five lookup maps start empty, so this shared module carries no contextual or polymorphic
     * registrations.
     */
    init {
        val class2ContextualFactory = MapUtils.emptyMap()
        val polyBase2Serializers = MapUtils.emptyMap()
        val polyBase2DefaultSerializerProvider = MapUtils.emptyMap()
        val polyBase2NamedSerializers = MapUtils.emptyMap()
        val polyBase2DefaultDeserializerProvider = MapUtils.emptyMap()
        val emptyModule = v_2(0)
        emptyModule.n = class2ContextualFactory
        emptyModule.u = polyBase2Serializers
        emptyModule.v = polyBase2DefaultSerializerProvider
        emptyModule.w = polyBase2NamedSerializers
        emptyModule.x = polyBase2DefaultDeserializerProvider
        module = emptyModule
    }
}
