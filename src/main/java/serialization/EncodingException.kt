package serialization

import kotlinx.serialization.SerializationException

/**
 * Thrown by an encoder for a value it cannot write; code tells the failure kind.
 */
class EncodingException(message: String, val code: Int) : SerializationException(message)
