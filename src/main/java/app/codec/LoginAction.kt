package app.codec

/** What an AuthEvent2 reports: a login attempt or a logout. */
enum class LoginAction {
    LOGIN,
    LOGOUT
}
