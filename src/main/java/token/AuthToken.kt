package token

/** Auth token built by EventCallback kind 3: token string, its expiration time and a result code. */
data class AuthToken(val token: String?, val tokenExpirationTimestamp: Long?, val responseCode: Int)
