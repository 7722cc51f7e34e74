/*
 * Gives the signed-in account's access token to the clients that call the app's services.
 * getValidToken (also currentToken) returns one that is not about to expire; getToken (also
 * refresh) is called with a token the server refused and returns a newer one. Both throw
 * AccountException when nobody is signed in or the session has ended.
 */
package app.core

interface TokenProvider {
    suspend fun getToken(previousToken: TokenInfo): TokenInfo

    suspend fun getValidToken(): TokenInfo

    fun isSignedIn(): Boolean

    // Whether the components holding this provider may still act for the account.
    fun isActive(): Boolean = isSignedIn()

    suspend fun currentToken(): TokenInfo = getValidToken()

    suspend fun refresh(token: TokenInfo): TokenInfo = getToken(token)

    suspend fun refreshToken(token: TokenInfo): TokenInfo = getToken(token)
}
