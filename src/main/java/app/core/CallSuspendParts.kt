/*
 * What CallSuspendLambda's bodies call beside the remote desktop client: the compiled
 * (continuation-passing) forms of the suspend calls they make, the data store's load outcome under
 * the names body 3 reads, the token check of body 5, the call request of bodies 8 and 9, and the
 * floating text toolbar (body 1) and the request host (body 2).
 */
package app.core

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

@Suppress("UNCHECKED_CAST")
private fun compiled(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

/** Deferred.await in compiled form. */
fun <T> Deferred<T>.await(continuation: Continuation<*>): Any? = compiled(continuation) { await() }

/** CommandManager.ensureApplied in compiled form (body 4). */
fun CommandManager.ensureApplied(key: Key3, continuation: Continuation<*>): Any? = compiled(continuation) { ensureApplied(key) }

/** A refused token's replacement (body 7): the session's getToken, in compiled form. */
fun AppContext.submit(token: TokenInfo, continuation: Continuation<*>): Any? = compiled(continuation) { getToken(token) }

/** The data store's state as a read leaves it, a failed read, and the state with its lock flag. */
typealias LoadResult = StatusCode
typealias LoadFailure = FailureState
typealias LoadOutcome<A, B> = Pair<A, B>

/** The token check of body 5: a token can be used only while its authenticator is ready. */
class ProcessRunnerCoroutine(
    private val tokenManager: TokenManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<Any?, Any?, Any?> {
    // Answers at once, as a suspend block that does not suspend.
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        tokenManager.authenticator.isReady() && tokenManager.readCache() != null
}

/** The social calls' client and its call-check transform under the names bodies 8 and 9 use. */
typealias SocialApiClient = SocialApi
typealias ApiLambda = MutationStep

fun SocialApi.Companion.normalizeId(publicId: String): String = SocialApi.normalizeUsername(publicId)

/** SocialApi.send with viaAccounts left at its default, in compiled form; transform reads the answer. */
fun SocialApi.Companion.request(
    client: SocialApi,
    method: String,
    path: String,
    body: JsonObject?,
    transform: Transform,
    continuation: Continuation<*>,
    @Suppress("UNUSED_PARAMETER") mask: Int,
): Any? = compiled(continuation) { client.send(method, path, body, transform = { transform.transform(it) }) }

/** Accepts, declines or hangs up a call and answers the call as the server has it now. */
fun SocialApi.callAction(callId: String, action: String, continuation: Continuation<*>): Any? = compiled(continuation) {
    require(SocialApi.ID_PATTERN.matches(callId) && action in setOf("accept", "decline", "hangup"))
    send("POST", "/calls/$callId/$action", SocialApi.json, transform = { JsonArrayFactory.create(it.getValue("call").jsonObject) })
}

/** A call to answer (callId) or to start with a person (publicId). */
class CallRequest(@JvmField val callId: String?, @JvmField val publicId: String)

/** The floating text toolbar as body 1 shows it. */
typealias FloatingToolbar = TextToolbar

/** What the toolbar offers: two actions, each with its label. */
class ToolbarRequest(
    @JvmField val labels: List<String>,
    @JvmField val actions: List<() -> Unit>,
)

/** Completes when the toolbar is done; cancelling it dismisses the toolbar. */
class ToolbarCompletion : PendingAction {
    @JvmField val deferred = CompletableDeferred<Unit>()

    override fun cancel() {
        deferred.complete(Unit)
    }
}

/** Runs the request's action [index], then ends the toolbar's wait. */
class ToolbarAction(
    private val toolbar: TextToolbar,
    private val request: ToolbarRequest,
    @JvmField val index: Int,
) : () -> Unit {
    val label: String get() = request.labels[index]

    override fun invoke() {
        request.actions[index]()
        toolbar.callbackState.pending?.cancel()
    }
}

/** The action mode callback of the toolbar: one menu item per ToolbarAction of [menu]. */
class ActionModeCallback(private val menu: ToolbarCallback) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, items: Menu): Boolean {
        menu.items.forEachIndexed { i, action -> items.add(0, i, i, (action as ToolbarAction).label) }
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, items: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        (menu.items[item.itemId] as ToolbarAction).invoke()
        mode.finish()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        menu.pending?.cancel()
    }
}

/** Shows the toolbar from the view's thread; with no action mode the wait ends at once. */
class ShowToolbarRunnable(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val toolbar: TextToolbar,
    private val menu: ToolbarCallback,
    private val signal: ToolbarCompletion,
) : Runnable {
    override fun run() {
        toolbar.actionMode = toolbar.view.startActionMode(ActionModeCallback(menu), ActionMode.TYPE_FLOATING)
        if (toolbar.actionMode == null) signal.cancel()
    }
}

/** Holds the request now in progress (body 2), shown while its result is awaited. */
class RequestHost {
    @JvmField val currentRequest: MutableState = ParcelableMutableState(null, SnapshotMutationPolicy.STRUCTURAL)
}

/** A request whose result the host awaits. */
class HostRequest {
    @JvmField val result = CompletableDeferred<Any?>()
}
