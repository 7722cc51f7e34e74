/*
 * Wraps the compute endpoints of the client API. Each public method validates its inputs, builds a
 * JSON body and calls sendRequest. sendRequest adds the bearer token and headers, retries once
 * after a token refresh on 401, and turns transport failures and non-2xx statuses into
 * ComputeException codes. Successful bodies go through parseJsonResponse, and fields are then read
 * leniently with defaults, so only an unparsable body or a missing required field becomes
 * INVALID_RESPONSE. The shared token manager's sign-in state is checked before every attempt and
 * also serves as the request's cancellation check.
 */
package app.core

import java.net.URI
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * Cliente de cómputo sobre la API de cliente. Cada request lleva portador, límite de
 * respuesta JSON de 512 KiB, timeouts de 20 s (GET) / 25 s (resto), la cabecera de
 * contrato `2.40` y un único reintento tras renovar el token ante `401`.
 *
 * La URL de handoff de escritorio se trata como dato: solo se acepta https, o http
 * hacia loopback cuando el origen no es el de producción.
 */
class ComputeClient(services: AppServices) {
    /**
     * All three collaborators come from the shared services object, so the token held by
     * tokenManager is the same one used by every call on this client.
     */
    private val config: AccountKey = services.environment.settings
    @JvmField internal val tokenManager: AppContext = services.authSession()
    private val transport: HttpClient2 = services.httpClient

    suspend fun getSshAccess(podId: String): SshAccess {
        // An id that fails the pattern throws before any network traffic; the encoded result is
        // what goes into the path.
        val safePodId = validatePodId(podId)
        val response = sendRequest("POST", "/api/client/compute/pods/$safePodId/access-credentials", "{}".toByteArray(Charsets.UTF_8), idempotencyKey = null)
        val json = parseJsonResponse(response.body)

        // ssh_host is the only required field; everything else falls back to a default or stays
        // null.
        val sshHost = AppSupport.readStringField("ssh_host", json)
            ?: throw ComputeException(ComputeErrorCode.INVALID_RESPONSE, retryable = false)
        val sshPort = AppSupport.readIntegerField("ssh_port", json) ?: 22
        val sshUser = AppSupport.readStringField("ssh_user", json) ?: "root"
        // A blank or absent command is rebuilt from the resolved values. For example, host "h"
        // with no port or user gives "ssh -p 22 root@h".
        val sshCommand = AppSupport.readStringField("ssh_command", json)?.takeIf { it.isNotBlank() }
            ?: "ssh -p $sshPort $sshUser@$sshHost"

        return SshAccess(
            podId = AppSupport.readStringField("pod_id", json) ?: podId,
            kind = PodKind.parse(AppSupport.readStringField("pod_kind", json)),
            sshHost = sshHost,
            sshPort = sshPort,
            sshUser = sshUser,
            sshHostKeyFp = AppSupport.readStringField("ssh_host_key_fp", json),
            customerPubkeyFp = AppSupport.readStringField("customer_pubkey_fp", json),
            sshCommand = sshCommand,
            mappedPorts = AppSupport.readPortMap(json["mapped_ports"]),
        )
    }

    @Throws(ComputeException::class)
    suspend fun getDesktopHandoff(podId: String, idempotencyKey: String?): DesktopHandoff {
        val safePodId = validatePodId(podId)
        val response = sendRequest("POST", "/api/client/compute/pods/$safePodId/desktop-handoff", "{}".toByteArray(Charsets.UTF_8), idempotencyKey)
        val json = parseJsonResponse(response.body)

        val url = AppSupport.readStringField("launch_url", json)
            ?: throw ComputeException(ComputeErrorCode.INVALID_RESPONSE, retryable = false)
        // A malformed URL yields null, which leaves scheme and host null and so forces the
        // rejection below.
        val uri = try { URI(url) } catch (_: Throwable) { null }
        val scheme = uri?.scheme?.lowercase()
        val host = uri?.host?.lowercase()
        // The scheme check accepts https as well as http, but this flag only matters for http.
        // https passes the scheme test on its own anyway.
        val isLoopbackHttp = (scheme == "http" || scheme == "https") &&
            host != null && isLoopbackHost(host)
        // http solo hacia loopback y nunca cuando el origen es el de producción.
        val loopbackAllowed = isLoopbackHttp && config.apiOrigin != AccountKey.PRODUCTION.apiOrigin
        if ((scheme != "https" && !loopbackAllowed) || host.isNullOrBlank()) {
            throw ComputeException(ComputeErrorCode.UNSAFE_HANDOFF_URL, retryable = false)
        }
        return DesktopHandoff(
            launchUrl = url,
            expiresAtUnix = AppSupport.readLongField("expires_at", json) ?: 0L,
        )
    }

    /**
     * Envía una request autenticada: portador, JSON, timeout y tope de tamaño por
     * request, `Idempotency-Key` opcional y un único reintento tras renovar el token
     * ante `401`. Sin reintento automático por fallo de transporte.
     */
    suspend fun sendRequest(
        method: String,
        path: String,
        body: ByteArray?,
        idempotencyKey: String?,
    ): HttpResponse {
        // Token acquisition failures are mapped through toComputeError before any request is
        // built.
        var currentToken = try {
            tokenManager.getValidToken()
        } catch (error: AccountException) {
            throw error.toComputeError()
        }

        var attempt = 0

        // Como mucho dos intentos: el original y uno tras renovar el token.
        val maxAttempts = 2

        while (attempt < maxAttempts) {
            // Checked on every pass, so a sign-out that happens during the refresh stops the
            // retry.
            if (!tokenManager.isSignedIn()) {
                throw ComputeException(ComputeErrorCode.SIGN_IN_REQUIRED, retryable = false)
            }

            val headers = buildMap {
                put("Authorization", "Bearer ${currentToken.value}")
                put("Accept", "application/json")
                put("X-Torderel-Compute-Contract", "2.40")
                if (body != null) put("Content-Type", "application/json")
                // The key is the same on both attempts, so the post-refresh retry repeats the same
                // idempotent operation.
                if (!idempotencyKey.isNullOrBlank()) put("Idempotency-Key", idempotencyKey)
            }

            val isMutation = method != "GET"

            val request = HttpRequest(
                uri = config.resolveUrl(path),
                method = method,
                headers = headers,
                body = body,
                maxResponseBytes = 524288,
                timeoutMillis = if (isMutation) 25000 else 20000,
                beforeSend = { tokenManager.isSignedIn() },
            )

            val response = try {
                transport.sendSuspending(request)
            } catch (error: TransportException) {
                // Sin reintento automático: el fallo se entrega tipado al caller.
                throw when (error.transportFailure) {
                    TransportFailure.CONNECT_FAILED -> ComputeException(ComputeErrorCode.NOT_CONNECTED, retryable = false)
                    // A lost connection on a mutation is flagged retryable, while a failed connect
                    // never is.
                    TransportFailure.CONNECTION_LOST -> ComputeException(ComputeErrorCode.NOT_CONNECTED, retryable = isMutation)
                    TransportFailure.UNTRUSTED_CERTIFICATE -> ComputeException(ComputeErrorCode.UNTRUSTED_CERTIFICATE, retryable = false)
                    TransportFailure.RESPONSE_TOO_LARGE -> ComputeException(ComputeErrorCode.INVALID_RESPONSE, retryable = isMutation)
                }
            } catch (error: CancellationException) {
                // Rethrown unchanged so coroutine cancellation is not turned into a compute error.
                throw error
            }

            // Only the first 401 triggers a refresh. The refresh receives the rejected token, and
            // a second 401 falls through to the mapping below as SIGN_IN_REQUIRED.
            if (response.status == 401 && attempt == 0) {
                currentToken = try {
                    tokenManager.refreshToken(currentToken)
                } catch (error: AccountException) {
                    throw error.toComputeError()
                }
                attempt++
                continue
            }

            if (response.status !in 200..299) {
                val serverCode = extractErrorCode(response.body)
                // The server code is compared by exact string, so either spelling counts as a
                // stockout.
                val isStockout = serverCode == "node_stockout" || serverCode == "out_of_stock"
                // The first matching branch wins. For example, 409 with out_of_stock gives
                // STOCKOUT, 500 with node_stockout gives STOCKOUT through the isStockout branch,
                // and 400 with insufficient_balance gives INSUFFICIENT_FUNDS.
                val code = when {
                    response.status == 401 -> ComputeErrorCode.SIGN_IN_REQUIRED
                    response.status == 402 || serverCode in listOf("insufficient_funds", "insufficient_balance") ->
                        ComputeErrorCode.INSUFFICIENT_FUNDS
                    response.status == 403 -> ComputeErrorCode.FORBIDDEN_ENFORCED
                    response.status == 404 || response.status == 405 -> ComputeErrorCode.UNSUPPORTED
                    response.status == 409 -> if (isStockout) ComputeErrorCode.STOCKOUT else ComputeErrorCode.CONFLICT
                    response.status == 429 -> ComputeErrorCode.RATE_LIMITED
                    isStockout -> ComputeErrorCode.STOCKOUT
                    else -> ComputeErrorCode.SERVER
                }
                throw ComputeException(
                    code,
                    retryable = isMutation && response.status >= 500,
                )
            }

            return response
        }
        throw ComputeException(ComputeErrorCode.SIGN_IN_REQUIRED, retryable = false)
    }

    /**
     * Body 2xx que el contrato no cumple = respuesta INVÁLIDA (jamás crash);
     * `{}` con campos opcionales ausentes sigue siendo una lectura válida.
     */
    private fun parseJsonResponse(body: ByteArray): JsonObject =
        try {
            // Decoding is strict, so invalid UTF-8 fails. A valid JSON array or primitive also
            // fails at jsonObject, and all of these become INVALID_RESPONSE.
            Json.parseToJsonElement(body.decodeToString(throwOnInvalidSequence = true)).jsonObject
        } catch (_: Throwable) {
            throw ComputeException(ComputeErrorCode.INVALID_RESPONSE, retryable = false)
        }

    suspend fun getOverview(): ComputeOverview {
        val response = sendRequest("GET", "/api/client/compute/overview", null, idempotencyKey = null)
        val json = parseJsonResponse(response.body)
        // Each list drops non-object entries and any entry whose parser throws, so one bad item
        // never fails the whole snapshot; an absent list becomes empty.
        return ComputeOverview(
            templates = (json["templates"] as? JsonArray)?.mapNotNull { it as? JsonObject }
                ?.mapNotNull { runCatching { AppSupport.parseTemplate(it) }.getOrNull() } ?: emptyList(),
            stockByTemplate = buildMap {
                (json["stock_by_template"] as? JsonObject)?.let { obj ->
                    obj.forEach { (k, v) ->
                        (v as? JsonPrimitive)?.let { primitive ->
                            JsonElements.asNumber(primitive)?.let { put(k, it.toInt()) }
                        }
                    }
                }
            },
            pods = (json["pods"] as? JsonArray)?.mapNotNull { it as? JsonObject }
                ?.mapNotNull { runCatching { AppSupport.parsePodInfo(it) }.getOrNull() } ?: emptyList(),
            walletAvailableMicros = AppSupport.readLongField("wallet_available_microusd", json) ?: 0L,
            personalVoucherMicros = AppSupport.readLongField("personal_voucher_microusd", json) ?: 0L,
            vouchers = (json["vouchers"] as? JsonArray)?.mapNotNull { it as? JsonObject }
                ?.mapNotNull { runCatching { AppSupport.parseVoucher(it) }.getOrNull() } ?: emptyList(),
            companies = (json["companies"] as? JsonArray)?.mapNotNull { it as? JsonObject }
                ?.mapNotNull { runCatching { AppSupport.parseCompany(it) }.getOrNull() } ?: emptyList(),
            policy = AppSupport.parsePolicy(
                (json["privacy"] ?: json["compute_privacy"]) as? JsonObject,
            ),
            computeWebOrigin = AppSupport.readStringField("compute_web_origin", json),
            v2PillarsEnabled = AppSupport.readBooleanField("v2_pillars_enabled", json) ?: true,
        )
    }

    /** Acción sobre un pod existente; sin reintento de transporte. */
    suspend fun runPodAction(
        podId: String,
        action: SessionAction,
        idempotencyKey: String,
    ): ComputePod {
        val safePodId = validatePodId(podId)
        val response = sendRequest("POST", "/api/client/compute/pods/$safePodId/${action.path}", "{}".toByteArray(Charsets.UTF_8), idempotencyKey)
        val json = parseJsonResponse(response.body)
        // Accepts the pod either wrapped under "pod" or as the whole body.
        return AppSupport.parsePodInfo(json["pod"] as? JsonObject ?: json)
    }

    /**
     * Alta de pod con la `Idempotency-Key` que provee el caller.
     * `auto_pause_idle` siempre `true`.
     */
    suspend fun createPod(data: ProvisionData, idempotencyKey: String): ComputePod {
        val body = buildJsonObject {
            put("template_id", data.templateId)
            put("owner_kind", data.ownerKind.wireName)
            put("billing_period", data.billingPeriod.wireName)
            // Fixed to true regardless of the provision data.
            put("auto_pause_idle", true)
        }.toString().toByteArray(Charsets.UTF_8)
        val response = sendRequest("POST", "/api/client/compute/pods", body, idempotencyKey)
        val json = parseJsonResponse(response.body)
        return AppSupport.parsePodInfo(json["pod"] as? JsonObject ?: json)
    }

    /**
     * Cambio de privacidad. `owner_kind` y `strict_private_mode` siempre se envían;
     * `expected_revision` solo cuando se pasa una revisión >= 1 (concurrencia optimista).
     *
     * @return la política que devuelve el servidor en `privacy`, `compute_privacy` o el cuerpo.
     */
    suspend fun updatePrivacy(
        strictPrivateMode: Boolean,
        idempotencyKey: String,
        expectedRevision: Long?,
        ownerKind: OwnerKind,
    ): PrivacyPolicy {
        // A LinkedHashMap keeps insertion order, so the body lists owner_kind, then
        // strict_private_mode, then expected_revision when present.
        val payload = LinkedHashMap<String, JsonElement>()
        payload["owner_kind"] = JsonPrimitive(ownerKind.wireName)
        payload["strict_private_mode"] = JsonPrimitive(strictPrivateMode)
        // A revision of 0, a negative one or null is left out, so the server receives no
        // concurrency check.
        if (expectedRevision != null && expectedRevision >= 1L) {
            payload["expected_revision"] = JsonPrimitive(expectedRevision)
        }
        val body = JsonObject(payload).toString().toByteArray(Charsets.UTF_8)
        val response = sendRequest("PUT", "/api/client/compute/privacy", body, idempotencyKey)
        val json = parseJsonResponse(response.body)
        // Falls back to the whole body when neither wrapper key is present.
        val policyJson = (json["privacy"] ?: json["compute_privacy"] ?: json)
        return AppSupport.parsePolicy(policyJson as? JsonObject)
    }

    companion object {
        /**
         * Allows 1 to 128 ASCII letters, digits, underscores or hyphens; "pod-1" passes, while
         * "a/b" and the empty string fail.
         */
        private val POD_ID_PATTERN = Regex("^[A-Za-z0-9_-]{1,128}$")

        /** Un id de pod que no cumple el patrón se trata como respuesta inválida. */
        private fun validatePodId(podId: String): String {
            if (!POD_ID_PATTERN.matches(podId)) {
                throw ComputeException(ComputeErrorCode.INVALID_RESPONSE, retryable = false)
            }
            return encodePathSegment(podId)
        }

        /**
         * Signed-out and revoked sessions both require sign-in again; every reason other than
         * those and an untrusted certificate is reported as NOT_CONNECTED, and none is retryable.
         */
        private fun AccountException.toComputeError(): ComputeException = when (reason) {
            AccountFailure.SIGNED_OUT, AccountFailure.SESSION_REVOKED ->
                ComputeException(ComputeErrorCode.SIGN_IN_REQUIRED, retryable = false)
            AccountFailure.UNTRUSTED_CERTIFICATE ->
                ComputeException(ComputeErrorCode.UNTRUSTED_CERTIFICATE, retryable = false)
            else -> ComputeException(ComputeErrorCode.NOT_CONNECTED, retryable = false)
        }
    }
}
