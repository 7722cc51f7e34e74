/*
 * Fetches the model list and the enterprise mode with authenticated GETs, trying v2 endpoints
 * first and falling back to v1 or to built-in defaults. Every request goes through
 * getWithAuthRetry, which builds the URL from the environment's endpoints and a Bearer header from
 * the auth session, and refreshes the token once on a 401. resolveRelayConfig runs both fetches in
 * sequence and records which source answered each one.
 */
package app.core

import kotlin.coroutines.cancellation.CancellationException

class ModelCatalogClient(appCtx: AppContext) {
    private val tokenManager = appCtx.environment.endpoints
    @JvmField internal val httpClient = appCtx.authSession()
    private val urlBuilder = HttpClient(appCtx.environment)

    companion object {
        val fallbackStatusCodes = setOf(404, 405)
    }

    /**
     * Returns V2_NATIVE only for a 200 whose body parses to at least one model. A 200 that fails
     * to parse or has no models still skips v1 and yields the defaults, because 200 is not in
     * fallbackStatusCodes.
     */
    suspend fun fetchModels(): Pair<ModelList, RelayType> {
        val path = "/v2/models"
        var result: HttpResponse? = getWithAuthRetry(path)
        if (result != null && result.statusCode == 200) {
            val parsed = runCatching {
                val str = StringUtils.decode(result.body, true)
                ModelParser.parseV2(str)
            }.getOrNull()
            if (parsed != null && parsed.models.isNotEmpty()) {
                return Pair(parsed, RelayType.V2_NATIVE)
            }
        }
        // Only a missing response or 404/405 moves on to the v1 endpoint.
        val statusCode = result?.statusCode
        // For example, a 500 or a second 401 returns the defaults at once. A 404, or a null
        // response (signed out, or a non-cancellation exception), goes on to /v1/models.
        if (statusCode != null && !fallbackStatusCodes.contains(statusCode)) {
            return Pair(ModelParser.defaults(), RelayType.V1_FALLBACK)
        }

        val v1Path = "/v1/models"
        val v1Result: HttpResponse? = getWithAuthRetry(v1Path)
        if (v1Result != null && v1Result.statusCode == 200) {
            val parsed = runCatching {
                val str = StringUtils.decode(v1Result.body, true)
                ModelParser.parseV1(JsonElements.asObject(JsonFormat.Default.parse(str)))
            }.getOrNull()
            if (parsed != null && parsed.models.isNotEmpty()) {
                return Pair(parsed, RelayType.V1_FALLBACK)
            }
        }

        return Pair(ModelParser.defaults(), RelayType.V1_FALLBACK)
    }

    suspend fun fetchEnterpriseMode(): Pair<RelayInfo, RelayType> {
        val path = "/v2/enterprise/mode"
        var result: HttpResponse? = getWithAuthRetry(path)
        if (result != null && result.statusCode == 200) {
            val parsed = runCatching {
                val str = StringUtils.decode(result.body, true)
                JsonParser.toRelayInfo(JsonElements.asObject(JsonFormat.Default.parse(str)))
            }.getOrNull()
            if (parsed != null) {
                return Pair(parsed, RelayType.V2_NATIVE)
            }
        }

        // Any non-200 status, failed request or unparsable body ends here with this zero-retention
        // stub, tagged V1_FALLBACK.
        val stubbed = RelayInfo(
            RetentionMode.ZERO_RETENTION,
            null,
            "Zero-Retention E2EE — blind relay cannot inspect plaintext payloads.",
            true
        )
        return Pair(stubbed, RelayType.V1_FALLBACK)
    }

    suspend fun resolveRelayConfig(): RelayConfig {
        val (models, modelsType) = fetchModels()
        val (enterpriseMode, enterpriseType) = fetchEnterpriseMode()
        // The encryption label depends only on where the enterprise mode came from, not on where
        // the models came from.
        val relayEncryption = if (enterpriseType == RelayType.V2_NATIVE) "v2-blind-relay" else "team-relay"
        return RelayConfig(models, enterpriseMode, modelsType, enterpriseType, relayEncryption)
    }

    // The name that the config's continuation frame (RelayConfigContinuation) resumes.
    suspend fun loadRelayConfig(): RelayConfig = resolveRelayConfig()

    suspend fun getWithAuthRetry(path: String): HttpResponse? {
        // WHAT Run authenticated GET with one retry after access token refresh.
        try {
            var attempt = 0
            var token = httpClient.currentToken()

            while (attempt < 2) {
                // This is checked before each attempt, so a signed-out session ends the loop and
                // the method returns null without sending.
                if (!httpClient.isSignedIn()) break

                val req = HttpRequest(
                    tokenManager.resolve(path),
                    "GET",
                    mapOf(
                        "Authorization" to "Bearer ${token.value}",
                        "Accept" to "application/json"
                    ),
                    null,
                    262144,
                    12000,
                    { httpClient.isSignedIn() }
                )
                val response = urlBuilder.sendAsync(req, null, RequestDefaults, false)

                // The method returns on the first non-401 response or on any response from the
                // second attempt, so a 401 after a refresh is passed back to the caller.
                if (response.statusCode != 401 || attempt != 0) {
                    return response
                }

                token = httpClient.refresh(token)
                attempt++
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops. Any other exception ends in a null
            // response.
            if (e is CancellationException) {
                throw e
            }
        }
        return null
    }
}
