package app.encoding

/** Where an encoder writes: the nesting depth of the value being written. */
class EncodeContext(@JvmField val depth: Int)
