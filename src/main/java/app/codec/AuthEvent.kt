package app.codec

/** Posted when the login state changed. */
class AuthEvent
