// Stand-in for Firebase Remote Config's throttled exception: fetches are throttled until a time.
package fetcherror

class ThrottledException(message: String?, val throttleEndTimeMillis: Long) : Exception(message)
