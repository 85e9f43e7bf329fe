package app.codec

/** What a LoginResultEvent reports: a login attempt or a logout. */
enum class LoginAction {
    LOGIN,
    LOGOUT
}
