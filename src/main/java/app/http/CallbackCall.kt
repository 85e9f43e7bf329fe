package app.http

import okhttp3.Call

/** An HTTP call whose outcome is handed to a [CallCallback]; [delegate] is the OkHttp call. */
class CallbackCall(val delegate: Call)
