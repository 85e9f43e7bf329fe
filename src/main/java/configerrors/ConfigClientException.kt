package configerrors

/** Remote config data that the client cannot read. */
class ConfigClientException(message: String?, cause: Throwable?) : Exception(message, cause)
