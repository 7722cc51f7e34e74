/*
 * The work that AuthSession launches on its scope and the small values it passes around: signing
 * in (by device code or by password), restoring the stored session, signing out, the account
 * calls and the status check, and the callbacks through which the account
 * manager tells it that a session ended. Every task compares the counters it captured with the
 * session's current ones before it publishes a result, so work overtaken by a newer sign-in or
 * refresh changes nothing.
 */
package app.core

import java.net.URI
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray

/** The sign-in that a new one replaces; it is cancelled when the new one starts. */
typealias SignInTimer = Job

/** The wall clock in epoch milliseconds, against which the profile's freshness is measured. */
fun NowProvider(): Long = System.currentTimeMillis()

/** The secret of a password sign-in; a result parcel (ResultParcelable) carries it as a field. */
class Credentials(@JvmField val password: String) : android.os.Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) = dest.writeString(password)
}

/** A device sign-in waiting for the user: the address to approve it at, the code and its expiry. */
class SignInRequest(
    @JvmField val target: String,
    @JvmField val userCode: String,
    @JvmField val expiresAt: Long,
)

private fun AuthSession.signedOut(error: Throwable) {
    state.update {
        it.copy(
            status = AuthStatus.SIGNED_OUT, loading = false, request = null, uri = null,
            error = AuthSession.mapError(error), failure = error,
        )
    }
}

/**
 * Signs in as login: with credentials by password, otherwise by device code, publishing the code
 * and opening its address. Of the second form's variants, 0 cancels a device sign-in and 2 signs
 * out (both end the manager's session, which stops its polls), and 3 restores the stored session.
 */
class SignInTask private constructor(
    private val session: AuthSession,
    private val app: AppContext,
    private val variant: Int,
    private val previous: Job?,
    private val version: Int,
    private val onSignedIn: (suspend () -> Unit)?,
    private val credentials: Credentials?,
    private val login: String,
) : suspend (CoroutineScope) -> Unit {
    constructor(
        previous: SignInTimer?, version: Int, session: AuthSession, onSignedIn: suspend () -> Unit,
        credentials: Credentials?, app: AppContext, login: String,
    ) : this(session, app, -1, previous, version, onSignedIn, credentials, login)

    constructor(session: AuthSession, app: AppContext, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, variant: Int) :
        this(session, app, variant, null, 0, null, null, "")

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            -1 -> signIn()
            3 -> restore()
            else -> app.endSession()
        }
    }

    private suspend fun signIn() {
        previous?.cancel()
        val result = try {
            if (credentials != null) {
                app.signIn(login, credentials.password, SignInOptions(app.clientInfo))
            } else {
                app.authenticate(login) { code ->
                    val info = code.verificationInfo
                    val target = info.verificationAddress
                    if (session.requestCount == version) {
                        session.state.update {
                            it.copy(request = SignInRequest(target.toString(), info.userCode, info.expiresAtMilliseconds))
                        }
                        session.listener.open(target)
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (session.requestCount == version) {
                session.signedOut(e)
                session.fallbackTransform()
            }
            return
        }
        if (session.requestCount != version) return
        session.fetchProfile(result.user, result.balance)
        session.transform()
        onSignedIn?.invoke()
    }

    private suspend fun restore() {
        val generation = session.requestCount
        val user = try {
            app.loadSession()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (session.requestCount == generation) session.signedOut(e)
            return
        }
        if (session.requestCount != generation) return
        if (user == null) {
            session.state.update { it.copy(status = AuthStatus.SIGNED_OUT, loading = false) }
        } else {
            // The stored profile shows at once; the balance follows from the refresh.
            session.fetchProfile(user, null)
            session.refresh()
        }
    }
}

/**
 * Variant 0 ends a sign-out (the job's completion); variant 1 is the account manager's listener:
 * an ended session signs the user out and clears the account's state.
 */
class SessionCallback(private val session: AuthSession, private val variant: Int) : (Throwable?) -> Unit, SessionListener {
    override fun invoke(cause: Throwable?) {
        session.synchronizeInProgress.set(false)
    }

    override fun onState(state: TbState) {
        // A session the user did not end himself has expired.
        val expired = !session.synchronizeInProgress.get()
        session.requestCount++
        session.state.update {
            it.copy(
                status = AuthStatus.SIGNED_OUT, loading = false, user = null, balance = null,
                refreshing = false, request = null, uri = null, expired = expired,
                error = if (state == TbState.CLEANUP_PENDING) ErrorCode.STORAGE else null,
            )
        }
        session.expired = expired
        session.scope.launch { session.pendingTransform() }
    }
}

/**
 * An account call with the signed-in token: 0 reads the list at path arg, 1 saves arg as the display
 * name (a POST: the app's HTTP client, HttpURLConnection, sends no PATCH on the JVM), 2 reads the
 * account's devices and 3 signs the device arg out, each reply checked by the first commit's
 * readers (ActionMapper 5 and 4).
 */
class AccountCall(private val app: AppContext, private val arg: String, private val variant: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val token = app.currentToken()
        val headers = mapOf("Authorization" to "Bearer " + token.value, "Accept" to "application/json")
        val response = when (variant) {
            0 -> app.httpClient.execute(HttpRequest(app.settings.server.resolve(arg), headers = headers))
            1 -> {
                val body = JsonObject(mapOf("display_name" to JsonPrimitive(arg))).toString().encodeToByteArray()
                app.httpClient.execute(
                    HttpRequest(
                        app.settings.server.resolve("/api/client/me"), "POST",
                        headers + ("Content-Type" to "application/json"), body,
                    )
                )
            }
            2 -> app.httpClient.execute(HttpRequest(app.settings.server.resolve("/api/client/devices"), headers = headers))
            else -> app.httpClient.execute(
                HttpRequest(app.settings.server.resolve("/api/client/devices/" + PathEncoding.encode(arg) + "/revoke"), "POST", headers, ByteArray(0))
            )
        }
        if (response.statusCode !in 200..299) throw AccountException(ErrorCode.UNEXPECTED)
        return when (variant) {
            0 -> JsonArrays.parse(response.body)
            1 -> Unit
            else -> ActionMapper(if (variant == 2) 5 else 4).transform(WebFeature.decodeJsonObject(response.body))
        }
    }
}

private object JsonArrays {
    fun parse(body: ByteArray): List<*> =
        kotlinx.serialization.json.Json.parseToJsonElement(body.decodeToString()).jsonArray.toList()
}

/** What the status check sends: the account client's address, the token and the client's description. */
class StatusRequest(@JvmField val client: URI, @JvmField val token: TokenInfo, @JvmField val clientInfo: String)

/** The server's answer to a status check: its HTTP status and JSON body. */
class StatusResult(@JvmField val status: Int, @JvmField val body: JsonObject?)

/** Runs a status check with the given client. */
class StatusCall(@JvmField val request: StatusRequest, private val variant: Int) {
    suspend fun call(http: ApiInterceptor): StatusResult {
        val response = http.execute(
            HttpRequest(
                URI(request.client.toString().trimEnd('/') + "/api/client/status"),
                headers = mapOf(
                    "Authorization" to "Bearer " + request.token.value,
                    "User-Agent" to request.clientInfo,
                    "Accept" to "application/json",
                ),
                maxResponseBytes = 65536,
            )
        )
        val body = runCatching {
            kotlinx.serialization.json.Json.parseToJsonElement(response.body.decodeToString()) as? JsonObject
        }.getOrNull()
        return StatusResult(response.statusCode, body)
    }
}

/** Runs a status call on the dispatcher it is handed to. */
class DispatchedCall(private val call: StatusCall, private val variant: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = call.call(HttpClient(ServerSettings(AccountKey(call.request.client))))
}
