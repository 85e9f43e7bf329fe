package app.codec

/** Posted after a login or logout attempt. */
data class LoginResultEvent(val action: LoginAction, val success: Boolean)
