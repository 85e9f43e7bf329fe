package json

/** A value with the tag it is encoded under. */
class TaggedValue(@JvmField val tag: String, @JvmField val value: Any?)
