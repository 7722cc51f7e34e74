/*
 * Runs a client's sign-in flows against one account server: an OAuth device-code flow, a direct
 * password login, and a browser-style web-session login used as a fallback. It also refreshes
 * tokens and loads the user's profile. Every call goes through buildFormRequest or
 * buildJsonRequest and then sendRequest, which turns transport failures into AccountException.
 * Replies are checked field by field, and anything out of range becomes an invalid-response
 * failure. The only shared state is the immutable config and httpClient. The web-session path must
 * run in a fixed order: log in, request a device code, approve it with the session cookie and CSRF
 * token, poll once, then always log out.
 */
package app.core

import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import java.util.Locale
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Holds no mutable state, so one instance can serve concurrent calls; every request URI comes from
 * config.resolve.
 */
class AuthClient(
    val config: AccountKey,
    val httpClient: ApiInterceptor,
) {
    /**
     * Starts the device flow. Each reply field is checked against a tight range before a
     * DeviceCode is built, and any mismatch throws invalidResponse instead of returning partial
     * data.
     */
    suspend fun requestDeviceCode(
        deviceName: String,
    ): DeviceCode {
        val safeDeviceName = sanitizeDeviceName(deviceName)

        // A name that is empty after sanitizing sends no device_name field at all, rather than an
        // empty value.
        val request =
            if (safeDeviceName.isEmpty()) {
                buildFormRequest(
                    path = "/oauth/device/code",
                )
            } else {
                buildFormRequest(
                    path = "/oauth/device/code",
                    "device_name" to safeDeviceName,
                )
            }

        val response = sendRequest(request)

        // Any non-200 status goes through toAuthException, so 429 and 503 keep their Retry-After
        // delay and every other status becomes UNEXPECTED.
        if (response.statusCode != HTTP_OK) {
            throw toAuthException(response)
        }

        val json = response.body.decodeJsonObjectOrNull()
            ?: invalidResponse()

        val deviceCode =
            stringField("device_code", json)
                ?.takeIf { value ->
                    value.isVisibleText(maxLength = MAX_DEVICE_CODE_LENGTH)
                }
                ?: invalidResponse()

        // The user code may hold only 1 to 16 digits, uppercase letters or hyphens. For example,
        // "ABCD-1234" passes, but "abcd" or an empty string is invalid.
        val userCode =
            stringField("user_code", json)
                ?.takeIf { value ->
                    value.length in 1..16 &&
                        value.all { character ->
                            character in '0'..'9' ||
                                character in 'A'..'Z' ||
                                character == '-'
                        }
                }
                ?: invalidResponse()

        // Both durations must be whole seconds in range: expires_in from 1 to 3600 and interval
        // from 1 to 60. A reply of 0 or 7200 is rejected rather than clamped.
        val expiresInSeconds =
            longField("expires_in", json)
                ?.takeIf { seconds -> seconds in 1L..3600L }
                ?: invalidResponse()

        val intervalSeconds =
            longField("interval", json)
                ?.takeIf { seconds -> seconds in 1L..60L }
                ?: invalidResponse()

        val verificationText = stringField("verification_uri_complete", json)
            ?: invalidResponse()

        // The device code is what pollDeviceToken sends to obtain tokens, so an address that
        // carries it inside is refused as invalid.
        if (
            !verificationText.isVisibleText(maxLength = 2048) ||
            verificationText.contains(deviceCode)
        ) {
            invalidResponse()
        }

        // This check runs on the raw text before URI parsing, so an address containing '@' or a
        // backslash never reaches the base-address check.
        if (verificationText.contains('@') || verificationText.contains('\\')) {
            throw AccountException(
                code = ErrorCode2.UNTRUSTED_VERIFICATION_ADDRESS,
                retryAfterMilliseconds = null,
            )
        }

        val verificationUri =
            runCatching {
                URI(verificationText)
            }.getOrElse {
                invalidResponse()
            }

        // A syntactically valid address still has to pass config.baseUri.isSafeRelatedAddress, and
        // fails with the same untrusted-address code when it does not.
        if (!config.baseUri.isSafeRelatedAddress(other = verificationUri)) {
            throw AccountException(
                code = ErrorCode2.UNTRUSTED_VERIFICATION_ADDRESS,
                retryAfterMilliseconds = null,
            )
        }

        // Relative times become absolute milliseconds. With expires_in 600 and interval 5,
        // expiresAtMilliseconds is now plus 600000 and intervalMilliseconds is 5000.
        return DeviceCode(
            deviceCode = deviceCode,
            verificationInfo =
                VerificationInfo(
                    userCode = userCode,
                    verificationAddress = verificationUri,
                    expiresAtMilliseconds =
                        Clock.invoke() +
                            expiresInSeconds * MILLISECONDS_PER_SECOND,
                ),
            intervalMilliseconds =
                intervalSeconds * MILLISECONDS_PER_SECOND,
        )
    }

    /**
     * Makes one poll and maps every outcome to a PollResult instead of throwing, so the caller's
     * loop decides whether to wait, slow down or stop.
     */
    suspend fun pollDeviceToken(deviceCode: DeviceCode): PollResult {
        val retry: PollResult = PollRetry

        val response =
            try {
                sendRequest(
                    buildFormRequest(
                        path = "/oauth/token",
                        "grant_type" to DEVICE_TOKEN_GRANT_TYPE,
                        "device_code" to deviceCode.deviceCode,
                    ),
                )
            } catch (error: AccountException) {
                // Transport errors reach this point already wrapped by sendRequest. Only a
                // certificate problem ends the flow; a lost connection or a malformed transport
                // reply is retried.
                return if (error.code == ErrorCode2.UNTRUSTED_CERTIFICATE) {
                    PollTerminalError(error.code)
                } else {
                    retry
                }
            }

        val statusCode = response.statusCode
        val responseBytes = response.body

        if (statusCode == HTTP_OK) {
            val tokenSet = parseTokens(responseBytes)

            // A 200 whose tokens fail parseTokens is terminal, because polling again with the same
            // device code would not change the reply.
            return if (tokenSet != null) {
                PollSuccess(tokenSet)
            } else {
                PollTerminalError(ErrorCode2.INVALID_RESPONSE)
            }
        }

        // The whole body text is compared with each error code, so these branches match only when
        // the body is exactly that bare string.
        val errorCode = responseBytes.toVisibleString()

        if (statusCode == HTTP_BAD_REQUEST && errorCode == AUTHORIZATION_PENDING) {
            return PollPending
        }

        if (statusCode == HTTP_BAD_REQUEST && errorCode == SLOW_DOWN) {
            return PollSlowDown
        }

        if (statusCode == HTTP_BAD_REQUEST && errorCode == ACCESS_DENIED) {
            return PollTerminalError(ErrorCode2.DENIED)
        }

        if (statusCode == HTTP_BAD_REQUEST && errorCode == EXPIRED_TOKEN) {
            return PollTerminalError(ErrorCode2.EXPIRED)
        }

        // Retry-After is clamped to 1 to 300 seconds. A value of "10" gives 10000 ms, "0" gives
        // 1000 ms and "900" gives 300000 ms.
        if (statusCode == HTTP_TOO_MANY_REQUESTS) {
            // Without a usable Retry-After header the server is asked again after a minute.
            val retryAfterSeconds =
                response.header(name = "Retry-After")?.toLongOrNull() ?: 60L

            return PollRetryAfter(
                retryAfterSeconds.coerceIn(1L, 300L) * MILLISECONDS_PER_SECOND,
            )
        }

        if (statusCode == HTTP_FORBIDDEN) {
            return PollTerminalError(ErrorCode2.ACCOUNT_UNAVAILABLE)
        }

        // A 503 with this body is terminal. Any other 5xx, including a 503 with a different body,
        // falls through to a plain retry.
        if (statusCode == HTTP_SERVICE_UNAVAILABLE && errorCode == "temporarily_unavailable") {
            return PollTerminalError(ErrorCode2.SERVICE_UNAVAILABLE)
        }

        if (statusCode >= 500) {
            return retry
        }

        // Reached by any other status, for example a 400 with an unknown body or a 404.
        return PollTerminalError(ErrorCode2.UNEXPECTED)
    }

    /**
     * Tries the direct client login first, and switches to loginWebSession only when the server
     * answers 400 with invalid_client.
     */
    suspend fun loginClient(deviceName: String, email: String, password: Password): TokenSet {
        val safeEmail = email.trim()

        // The email is trimmed first, so length is counted without the outer spaces. It must then
        // be 1 to 254 characters with no control characters.
        if (
            safeEmail.isEmpty() ||
            safeEmail.length > MAX_EMAIL_LENGTH ||
            safeEmail.any(Character::isISOControl)
        ) {
            throw AccountException(
                code = ErrorCode2.INVALID_EMAIL,
                retryAfterMilliseconds = null,
            )
        }

        val passwordText = password.value

        // The limit counts UTF-8 bytes, not characters, so a password of 600 'é' characters (1200
        // bytes) is rejected.
        if (
            passwordText.isEmpty() ||
            passwordText.toByteArray(Charsets.UTF_8).size > MAX_PASSWORD_BYTES
        ) {
            throw AccountException(
                code = ErrorCode2.INVALID_PASSWORD,
                retryAfterMilliseconds = null,
            )
        }

        val response =
            sendRequest(
                buildFormRequest(
                    path = "/api/client/login",
                    "device_name" to sanitizeDeviceName(deviceName),
                    "email" to safeEmail,
                    "password" to passwordText,
                ),
            )

        val responseBytes = response.body
        val statusCode = response.statusCode
        val responseText = responseBytes.toVisibleString()

        if (statusCode == HttpURLConnection.HTTP_OK) {
            return parseTokens(responseBytes)
                ?: invalidResponse()
        }

        // A 401 counts as bad credentials only when the body is exactly invalid_credentials or
        // empty. A 401 with any other body goes through toAuthException as UNEXPECTED.
        if (
            statusCode == HttpURLConnection.HTTP_UNAUTHORIZED &&
            (
                responseText == INVALID_CREDENTIALS_RESPONSE_CODE ||
                    responseBytes.isEmpty()
                )
        ) {
            throw AccountException(
                code = ErrorCode2.INVALID_CREDENTIALS,
                retryAfterMilliseconds = null,
            )
        }

        if (
            statusCode != HttpURLConnection.HTTP_BAD_REQUEST ||
            responseText != INVALID_CLIENT_RESPONSE_CODE
        ) {
            throw toAuthException(response)
        }

        // The fallback receives the trimmed email but the raw device name, which requestDeviceCode
        // sanitizes again later.
        return loginWebSession(
            deviceName = deviceName,
            email = safeEmail,
            password = password,
        )
    }

    // Signs in through a web session, approves a fresh device code with it and
    // exchanges that code for tokens; the web session is closed afterwards.
    suspend fun loginWebSession(deviceName: String, email: String, password: Password): TokenSet {
        // This first request carries no cookie and no CSRF token, because the session does not
        // exist until this call succeeds.
        val loginResponse =
            sendRequest(
                buildJsonRequest(
                    path = "/api/auth/login",
                    body =
                        buildJsonObject {
                            put("email", email)
                            put("password", password.value)
                        },
                    cookieHeader = null,
                    csrf = null,
                ),
            )

        when (loginResponse.statusCode) {
            HTTP_OK -> Unit

            // Status 422 is treated the same as 401, while 404 and 405 mean password sign-in is
            // not offered at all.
            HTTP_UNAUTHORIZED, 422 -> throw AccountException(
                code = ErrorCode2.INVALID_CREDENTIALS,
                retryAfterMilliseconds = null,
            )

            HTTP_FORBIDDEN -> throw AccountException(
                code = ErrorCode2.ACCOUNT_UNAVAILABLE,
                retryAfterMilliseconds = null,
            )

            404, 405 -> throw AccountException(
                code = ErrorCode2.PASSWORD_UNAVAILABLE,
                retryAfterMilliseconds = null,
            )

            else -> throw toAuthException(loginResponse)
        }

        val loginJson =
            loginResponse.body.decodeJsonObjectOrNull()
                ?: invalidResponse()

        // The CSRF token must be visible text of at most 256 characters. It is sent back on the
        // approve and logout calls.
        val csrf =
            stringField("csrf_token", loginJson)
                ?.takeIf { value ->
                    value.isVisibleText(maxLength = MAX_TOKEN_LENGTH)
                }
                ?: invalidResponse()

        val setCookie = loginResponse.header(name = "Set-Cookie")

        // Keeps only the name=value pairs of the cookies, not their attributes.
        val cookieHeader =
            if (setCookie != null && !setCookie.isBlank()) {
                setCookie
                    .split(';')
                    .map { part -> part.trim() }
                    .filter { part ->
                        val separator = part.indexOf('=')

                        separator > 0 &&
                            part.substring(0, separator).trim().lowercase(Locale.ROOT) !in cookieAttributes &&
                            part.substring(separator + 1).trim().isVisibleText(maxLength = 2048)
                    }
                    .takeIf { parts -> parts.isNotEmpty() }
                    ?.joinToString(separator = "; ")
            } else {
                null
            } ?: invalidResponse()

        val user = loginJson["user"] as? JsonObject

        val isAdminFlag =
            (user?.get("is_admin") as? JsonPrimitive)?.booleanOrNull == true

        // The account counts as an administrator if either is_admin is true or role is "admin". A
        // missing user object counts as neither.
        val isAdmin =
            isAdminFlag ||
                (if (user != null) stringField("role", user) else null) == "admin"

        // The try starts only after both cookie and CSRF token exist, so every later exit,
        // including the administrator refusal, still logs the session out in the finally block.
        try {
            if (isAdmin) {
                throw AccountException(
                    code = ErrorCode2.ACCOUNT_UNAVAILABLE,
                    retryAfterMilliseconds = null,
                )
            }

            val deviceCode = requestDeviceCode(deviceName)

            val approveResponse =
                sendRequest(
                    buildJsonRequest(
                        path = "/api/oauth/device/approve",
                        body =
                            buildJsonObject {
                                put("user_code", deviceCode.verificationInfo.userCode)
                            },
                        cookieHeader = cookieHeader,
                        csrf = csrf,
                    ),
                )

            if (approveResponse.statusCode == HTTP_FORBIDDEN) {
                throw AccountException(
                    code = ErrorCode2.ACCOUNT_UNAVAILABLE,
                    retryAfterMilliseconds = null,
                )
            }

            if (approveResponse.statusCode != HTTP_OK) {
                throw toAuthException(approveResponse)
            }

            // There is exactly one poll, right after approval. Pending, slow-down and retry
            // results are not waited out here; they become UNEXPECTED.
            return when (val pollResult = pollDeviceToken(deviceCode)) {
                is PollSuccess -> pollResult.tokenSet
                is PollTerminalError -> throw AccountException(code = pollResult.code)
                else -> throw AccountException(
                    code = ErrorCode2.UNEXPECTED,
                    retryAfterMilliseconds = null,
                )
            }
        } finally {
            logoutWebSession(cookieHeader, csrf)
        }
    }

    /**
     * NonCancellable lets the logout request go out even when the calling coroutine was cancelled.
     * runCatching keeps a logout failure from replacing the login result or exception.
     */
    suspend fun logoutWebSession(cookieHeader: String, csrf: String): Result<HttpResponse> =
        withContext(NonCancellable) {
            runCatching {
                sendRequest(
                    buildJsonRequest(
                        path = "/api/auth/logout",
                        body = JsonObject(emptyMap()),
                        cookieHeader = cookieHeader,
                        csrf = csrf,
                    ),
                )
            }
        }

    /**
     * Loads the signed-in user and returns the account together with the server's device id.
     * Required fields throw invalidResponse when absent, and optional text fields default to
     * empty.
     */
    suspend fun fetchProfile(accessToken: AccessToken): Pair<SessionResult, String> {
        val request =
            HttpRequest(
                uri = config.resolve("/api/client/me"),
                headers =
                    mapOf(
                        "Authorization" to "Bearer " + accessToken.value,
                        "Accept" to "application/json",
                    ),
                maxResponseBytes = 65536,
            )

        val response = sendRequest(request)

        // A 401 throws UnauthorizedException, a different type from the AccountException that
        // toAuthException builds for other failures.
        if (response.statusCode == HTTP_UNAUTHORIZED) {
            throw UnauthorizedException()
        }

        if (response.statusCode != HTTP_OK) {
            throw toAuthException(response)
        }

        val json = response.body.decodeJsonObjectOrNull()
            ?: invalidResponse()

        val user = json["user"] as? JsonObject
            ?: invalidResponse()

        // The user id and device id must both pass isIdentifier(32); a mismatch is treated like a
        // missing field.
        val userId =
            stringField("id", user)
                ?.takeIf { value -> value.isIdentifier(32) }
                ?: invalidResponse()

        val deviceId =
            stringField("device_id", json)
                ?.takeIf { value -> value.isIdentifier(32) }
                ?: invalidResponse()

        val wallet = json["wallet"] as? JsonObject
            ?: invalidResponse()

        // The balance and currency are required even though a non-USD balance is dropped below.
        val availableMicroUsd = longField("available_microusd", wallet)
            ?: invalidResponse()

        val currency = stringField("currency", wallet)
            ?: invalidResponse()

        // The display name and email are optional. Each is truncated, rebuilt code point by code
        // point and then trimmed, so a missing field becomes an empty string rather than an error.
        val displayNameBuilder = StringBuilder()
        (stringField("display_name", user) ?: "")
            .truncateTo(80)
            .codePoints()
            .forEach { codePoint -> displayNameBuilder.appendCodePoint(codePoint) }
        val displayName = displayNameBuilder.toString().trim()

        val emailBuilder = StringBuilder()
        (stringField("email", user) ?: "")
            .truncateTo(320)
            .codePoints()
            .forEach { codePoint -> emailBuilder.appendCodePoint(codePoint) }
        val emailAddress = emailBuilder.toString().trim()

        val profile = AccountInfo2(userId, displayName, emailAddress)
        val balance = Balance(availableMicroUsd)

        // Only a USD wallet is shown as a balance.
        return Pair(
            SessionResult(profile, if (currency == "USD") balance else null),
            deviceId,
        )
    }

    /**
     * Never throws for HTTP or transport problems. Every outcome becomes success, rejection, a
     * typed failure or RefreshRetry.
     */
    suspend fun refreshToken(refreshToken: RefreshToken): RefreshResult {
        val fallback: RefreshResult = RefreshRetry

        val response =
            try {
                // Calls httpClient directly instead of sendRequest, so TransportException is
                // mapped here to a RefreshResult rather than turned into AccountException.
                httpClient.execute(
                    buildFormRequest(
                        path = "/oauth/token",
                        "grant_type" to REFRESH_TOKEN_GRANT_TYPE,
                        "refresh_token" to refreshToken.value,
                    ),
                )
            } catch (error: TransportException) {
                // The mapping follows the position of the reason in its enum, so reordering that
                // enum changes which failures are reported. Unlisted positions retry.
                return when (error.reason.ordinal) {
                    0 -> RefreshFailed(ErrorCode2.NOT_CONNECTED)
                    2 -> RefreshFailed(ErrorCode2.UNTRUSTED_CERTIFICATE)
                    else -> fallback
                }
            }

        val responseBytes = response.body
        val statusCode = response.statusCode
        val errorCode = responseBytes.toVisibleString()

        if (statusCode == HTTP_OK) {
            val tokenSet = parseTokens(response.body)

            // A 200 with unusable tokens is not returned as rejected; it drops to the retry
            // fallback.
            if (tokenSet != null) {
                return RefreshSuccess(tokenSet)
            }
        } else {
            // Unlike pollDeviceToken, a 429 here is reported as a failure with no delay taken from
            // Retry-After.
            if (statusCode == HTTP_TOO_MANY_REQUESTS) {
                return RefreshFailed(ErrorCode2.RATE_LIMITED)
            }

            if (statusCode == HTTP_SERVICE_UNAVAILABLE && errorCode == "temporarily_unavailable") {
                return RefreshFailed(ErrorCode2.SERVICE_UNAVAILABLE)
            }

            // Only a 4xx with readable body text rejects the refresh token. A 4xx whose text is
            // null, and every 5xx except the handled 503, ends in RefreshRetry.
            if (statusCode in 400..499 && errorCode != null) {
                return RefreshRejected
            }
        }

        return fallback
    }

    /**
     * client_id always comes first, followed by the given fields in order. Each name and value is
     * percent-encoded, so "My Phone" is sent as "My+Phone".
     */
    fun buildFormRequest(path: String, vararg fields: Pair<String, String>): HttpRequest {
        val uri = config.resolve(path)

        val headers =
            mapOf(
                "Content-Type" to "application/x-www-form-urlencoded",
                "Accept" to "application/json",
            )

        val allFields = listOf("client_id" to CLIENT_ID) + fields

        // URLEncoder leaves only ASCII characters, so encoding the joined text as US-ASCII loses
        // nothing.
        val body =
            allFields
                .joinToString(separator = "&") { (name, value) ->
                    URLEncoder.encode(name, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")
                }
                .toByteArray(Charsets.US_ASCII)

        return HttpRequest(uri, "POST", headers, body, 65536)
    }

    /**
     * Origin and Referer are taken from config.baseUri. Cookie and X-CSRF-Token are added only
     * when provided, so the web login sends neither, while approve and logout send both.
     */
    fun buildJsonRequest(
        path: String,
        body: JsonObject,
        cookieHeader: String?,
        csrf: String?,
    ): HttpRequest {
        val headers =
            buildMap<String, String> {
                put("Content-Type", "application/json")
                put("Accept", "application/json")
                put("Origin", config.baseUri.toString())
                put("Referer", "${config.baseUri}/")

                if (cookieHeader != null) {
                    put("Cookie", cookieHeader)
                }

                if (csrf != null) {
                    put("X-CSRF-Token", csrf)
                }
            }

        return HttpRequest(
            config.resolve(path),
            "POST",
            headers,
            body.toString().toByteArray(Charsets.UTF_8),
            65536,
        )
    }

    /**
     * Every call except refreshToken goes through here. A transport failure becomes
     * AccountException with no retry delay.
     */
    suspend fun sendRequest(request: HttpRequest): HttpResponse =
        try {
            httpClient.execute(request)
        } catch (error: TransportException) {
            throw AccountException(
                code =
                    when (error.reason.ordinal) {
                        // As in refreshToken, the choice depends on the enum position. Any
                        // position other than 2 or 3 is reported as NOT_CONNECTED.
                        2 -> ErrorCode2.UNTRUSTED_CERTIFICATE
                        3 -> ErrorCode2.INVALID_RESPONSE
                        else -> ErrorCode2.NOT_CONNECTED
                    },
                retryAfterMilliseconds = null,
            )
        }

    companion object {
        private const val CLIENT_ID =
            "YOUR_CLIENT_ID"

        private const val DEVICE_TOKEN_GRANT_TYPE =
            "urn:ietf:params:oauth:grant-type:device_code"

        private const val AUTHORIZATION_PENDING =
            "authorization_pending"

        private const val SLOW_DOWN =
            "slow_down"

        private const val EXPIRED_TOKEN =
            "expired_token"

        private const val ACCESS_DENIED =
            "access_denied"

        private const val INVALID_CREDENTIALS_RESPONSE_CODE =
            "invalid_credentials"

        private const val INVALID_CLIENT_RESPONSE_CODE =
            "invalid_client"

        private const val REFRESH_TOKEN_GRANT_TYPE =
            "refresh_token"

        private const val MILLISECONDS_PER_SECOND =
            1_000L

        /**
         * This is a Long because it is passed to the code-point stream's limit.
         */
        private const val MAX_DEVICE_NAME_LENGTH =
            80L

        private const val MAX_DEVICE_CODE_LENGTH =
            256

        private const val MAX_TOKEN_LENGTH =
            256

        private const val MAX_EMAIL_LENGTH =
            254

        private const val MAX_PASSWORD_BYTES =
            1024

        private const val HTTP_OK = 200
        private const val HTTP_BAD_REQUEST = 400
        private const val HTTP_UNAUTHORIZED = 401
        private const val HTTP_FORBIDDEN = 403
        private const val HTTP_TOO_MANY_REQUESTS = 429
        private const val HTTP_SERVICE_UNAVAILABLE = 503

        /**
         * Names are compared after lowercasing, so "Path", "PATH" and "path" are all dropped as
         * attributes.
         */
        val cookieAttributes =
            setOf(
                "path",
                "domain",
                "max-age",
                "expires",
                "secure",
                "httponly",
                "samesite",
                "partitioned",
            )

        /**
         * Filtering happens before the 80-code-point limit, and trimming happens last. For
         * example, "  Pixel\n 8 " becomes "Pixel 8", and a name made only of removed characters
         * becomes empty.
         */
        fun sanitizeDeviceName(deviceName: String): String {
            // Character.getType categories: line and paragraph separators, control, format, surrogate.
            val unsafeCharacterTypes =
                listOf<Byte>(15, 16, 13, 14, 19).map { type -> type.toInt() }

            val builder = StringBuilder()

            deviceName
                .codePoints()
                .filter { codePoint ->
                    Character.getType(codePoint) !in unsafeCharacterTypes
                }
                .limit(MAX_DEVICE_NAME_LENGTH)
                .forEach { codePoint -> builder.appendCodePoint(codePoint) }

            return builder.toString().trim()
        }

        /**
         * Only 429 and 503 carry a retry delay; every other status becomes UNEXPECTED.
         */
        fun toAuthException(response: HttpResponse): AccountException = when (response.statusCode) {
            HTTP_TOO_MANY_REQUESTS -> {
                AccountException(
                    code = ErrorCode2.RATE_LIMITED,
                    retryAfterMilliseconds = parseRetryAfter(response),
                )
            }

            HTTP_SERVICE_UNAVAILABLE -> {
                AccountException(
                    code = ErrorCode2.SERVICE_UNAVAILABLE,
                    retryAfterMilliseconds = parseRetryAfter(response),
                )
            }

            else -> {
                AccountException(
                    code = ErrorCode2.UNEXPECTED,
                    retryAfterMilliseconds = null,
                )
            }
        }

        /**
         * Only whole positive seconds are accepted, capped at 300. "120" gives 120000 ms and "600"
         * gives 300000 ms, while "0", "-5" or a non-numeric value such as a date gives null.
         */
        fun parseRetryAfter(response: HttpResponse): Long? = response
            .header(name = "Retry-After")
            ?.toLongOrNull()
            ?.takeIf { seconds -> seconds > 0L }
            ?.coerceAtMost(maximumValue = 300L)
            ?.times(MILLISECONDS_PER_SECOND)

        /**
         * Returns null on any failed check instead of throwing, so each caller picks its own
         * error: invalid response, terminal poll error or refresh retry.
         */
        fun parseTokens(responseBytes: ByteArray): TokenSet? {
            val parsedJson =
                responseBytes
                    .decodeJsonObjectOrNull()
                    ?: return null

            val safeAccessToken =
                stringField("access_token", parsedJson)
                    ?.takeIf { value ->
                        value.startsWith("ad_at_") &&
                            value.isVisibleText(maxLength = MAX_TOKEN_LENGTH)
                    }
                    ?: return null

            val safeRefreshToken =
                stringField("refresh_token", parsedJson)
                    ?.takeIf { value ->
                        value.startsWith("ad_rt_") &&
                            value.isVisibleText(maxLength = MAX_TOKEN_LENGTH)
                    }
                    ?: return null

            val tokenType =
                stringField("token_type", parsedJson)

            // A missing token_type is null here and fails this check. "Bearer" and "BEARER" both
            // pass.
            if (!tokenType.equals("bearer", ignoreCase = true)) {
                return null
            }

            // As in requestDeviceCode, expires_in must be 1 to 3600 seconds. It becomes an
            // absolute expiry, so 3600 gives now plus 3600000 ms.
            val validatedExpiresInSeconds =
                longField("expires_in", parsedJson)
                    ?.takeIf { seconds -> seconds in 1L..3600L }
                    ?: return null

            val deviceId =
                stringField("device_id", parsedJson)
                    ?.takeIf { value -> value.isIdentifier(32) }
                    ?: return null

            return TokenSet(
                accessToken =
                    AccessToken(
                        value = safeAccessToken,
                        expiresAtMs =
                            Clock.invoke() +
                                validatedExpiresInSeconds * MILLISECONDS_PER_SECOND,
                    ),
                refreshToken =
                    RefreshToken(
                        value = safeRefreshToken,
                    ),
                deviceId = deviceId,
            )
        }
    }
}
