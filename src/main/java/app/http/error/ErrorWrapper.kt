package app.http.error

import app.http.ApiResponse

/** An HTTP response with a non-2xx code, as an error. */
class ErrorWrapper(@JvmField val response: ApiResponse) :
    RuntimeException("HTTP " + response.raw.code + " " + response.raw.message)
