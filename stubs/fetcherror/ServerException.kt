// Stand-in for Firebase Remote Config's server exception: an HTTP error from the config server.
package fetcherror

class ServerException(val httpStatusCode: Int, message: String?, val code: Int) : Exception(message)
