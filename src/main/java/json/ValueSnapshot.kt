package json

/** The tagged values collected so far, in the order they were put. */
class ValueSnapshot(values: LinkedHashMap<String, TaggedValue>) {
    @JvmField
    val values: Map<String, TaggedValue> = LinkedHashMap(values)
}
