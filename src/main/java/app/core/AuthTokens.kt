/*
 * The tokens an account sign-in gives: an access token with its absolute expiry in epoch
 * milliseconds, a refresh token and the server's id for this device's session. The access token's
 * value is also read as access or accessToken and its expiry as expiresAtMillis or expiresAt; the set's tokens as
 * token and refresh, and the device id as sessionId. toString hides the values.
 */
package app.core

data class TokenInfo(
    @JvmField val value: String,
    @JvmField val expiresAtMs: Long,
) {
    @JvmField val access: String = value
    @JvmField val accessToken: String = value
    @JvmField val expiresAtMillis: Long = expiresAtMs
    @JvmField val expiresAt: Long = expiresAtMs

    override fun toString(): String = "TokenInfo([REDACTED])"
}

typealias AccessToken = TokenInfo

data class RefreshToken(@JvmField val value: String) {
    override fun toString(): String = "RefreshToken([REDACTED])"
}

data class TokenSet(
    @JvmField val accessToken: TokenInfo,
    @JvmField val refreshToken: RefreshToken,
    @JvmField val deviceId: String,
) {
    @JvmField val token: TokenInfo = accessToken
    @JvmField val refresh: RefreshToken = refreshToken
    @JvmField val sessionId: String = deviceId

    override fun toString(): String = "TokenSet([REDACTED])"
}

/** A password as typed; toString hides it. */
class Password(@JvmField val value: String) {
    override fun toString(): String = "Password([REDACTED])"
}

/** What a password sign-in sends beside the email and password: the name of this device. */
class SignInOptions(@JvmField val deviceName: String)

/** The signed-in user and the USD balance, null when the wallet is in another currency. */
data class SessionResult(
    @JvmField val user: AccountInfo2,
    @JvmField val balance: AccountBalance?,
)
