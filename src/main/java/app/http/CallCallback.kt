package app.http

/** Gets the outcome of one [CallbackCall]: its response, or the failure (also "Canceled"). */
interface CallCallback {
    fun onResponse(call: CallbackCall, response: ApiResponse)

    fun onFailure(call: CallbackCall, t: Throwable)
}
