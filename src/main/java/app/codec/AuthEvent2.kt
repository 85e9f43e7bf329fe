package app.codec

/** Posted after a login or logout attempt. */
data class AuthEvent2(val action: LoginAction, val success: Boolean)
