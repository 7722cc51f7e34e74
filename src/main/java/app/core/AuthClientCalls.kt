/*
 * The account client's calls under the names the signed-in account's manager uses: a device login
 * is a device code request naming this device as a password sign-in does (the client's
 * description; the login has no field in it) and its polls, a password sign-in is loginClient with the device name
 * from the options, a profile fetch gives the user and balance, and a refresh goes through
 * refreshToken. revokeToken asks the server to drop a refresh token and never fails: it is only
 * called where the tokens are abandoned anyway.
 */
package app.core

/** The client's description, which names this device to the server at sign-in. */
val clientDescription: String get() = "torderel-android (" + (android.os.Build.MODEL ?: "Android") + ")"

suspend fun AuthClient.startDeviceLogin(login: String): DeviceAuthorization = requestDeviceCode(clientDescription)

suspend fun AuthClient.pollDeviceLogin(authorization: DeviceAuthorization): PollResult = pollDeviceToken(authorization)

suspend fun AuthClient.signIn(login: String, secret: String, options: SignInOptions): TokenSet =
    loginClient(options.deviceName, login, Password(secret))

suspend fun AuthClient.fetchAccount(token: TokenInfo): Pair<SessionResult, String> = fetchProfile(token)

suspend fun AuthClient.refreshTokens(refreshToken: RefreshToken): RefreshResult = refreshToken(refreshToken)

suspend fun AuthClient.revokeToken(refreshToken: String) {
    runCatching {
        sendRequest(buildFormRequest("/oauth/revoke", "token" to refreshToken, "token_type_hint" to "refresh_token"))
    }
}
