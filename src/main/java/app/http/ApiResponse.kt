package app.http

import okhttp3.Response

/** An HTTP response: the raw response and the body converted from it (null when it failed). */
class ApiResponse(@JvmField val raw: Response, @JvmField val body: Any?)
