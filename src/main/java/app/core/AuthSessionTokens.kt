/*
 * The signed-in session as the service clients use it for tokens: the session's account manager
 * gives a valid access token (getValidToken, also getToken and currentToken) and a newer one for a
 * token the server refused (refreshToken, also refresh). isSignedIn (also isReady) tells whether
 * someone is signed in, and currentUser is the signed-in user. A session without an account
 * manager has nobody signed in.
 */
package app.core

private fun AuthSession.manager(): AppContext = appContext ?: throw AccountException(ErrorCode.SIGN_IN_REQUIRED)

suspend fun AuthSession.getValidToken(): TokenInfo = manager().getValidToken()

suspend fun AuthSession.getToken(): TokenInfo = getValidToken()

suspend fun AuthSession.currentToken(): TokenInfo = getValidToken()

suspend fun AuthSession.refreshToken(token: TokenInfo): TokenInfo = manager().getToken(token)

suspend fun AuthSession.refresh(token: TokenInfo): TokenInfo = refreshToken(token)

fun AuthSession.isSignedIn(): Boolean = appContext?.isSignedIn() == true

fun AuthSession.isReady(): Boolean = isSignedIn()

fun AuthSession.currentUser(): AccountInfo2? = stateHolder.value.account
