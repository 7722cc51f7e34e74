/*
 * The WebView bridge of a session page, as Fetcher's web message listener (its BridgeConfig
 * variant) works it: the origin the page was opened for, the session whose active origin must
 * still be that one, the flag a {"close": true} message clears, and the commands a page may send,
 * each run in the bridge's scope and handed to the page's callbacks.
 */
package app.core

import android.webkit.WebView
import java.net.URI
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class BridgeSessionState(@JvmField val activeOrigin: String?)

class BridgeSession(initial: BridgeSessionState) {
    @JvmField
    val state = StateHolder3(kotlinx.coroutines.flow.MutableStateFlow(initial))
}

/** What the page's commands do; the page id says which page sent it. */
fun interface BridgeCallbacks {
    suspend fun onCommand(pageId: String, command: BridgeCommand)
}

class BridgeConfig(
    @JvmField val origin: String,
    @JvmField val session: BridgeSession,
    @JvmField val closeState: AtomicBoolean,
    @JvmField val scope: CoroutineScope,
    @JvmField val pageId: String,
    @JvmField val callbacks: BridgeCallbacks,
)

/** A page's command: its type and the rest of the message as arguments. */
class BridgeCommand(@JvmField val origin: String, @JvmField val type: String, @JvmField val args: JsonObject)

object BridgeCommands {
    /** Throws when the message names no command type. */
    @JvmStatic
    fun parse(origin: String, request: JsonObject): BridgeCommand {
        val type = requireNotNull(request["type"]).jsonPrimitive.content
        return BridgeCommand(origin, type, JsonObject(request - "type"))
    }
}

object OriginPolicy {
    /**
     * Only the main frame may talk to the bridge, and only while both the sender and the page
     * the view shows have the origin the bridge was set up for.
     */
    @JvmStatic
    fun isAllowed(source: String, url: String?, origin: String, isMainFrame: Boolean): Boolean {
        if (!isMainFrame || url == null) return false
        val page = runCatching { URI(url) }.getOrNull() ?: return false
        val pageOrigin = page.scheme + "://" + page.host + (if (page.port != -1) ":" + page.port else "")
        return source.trimEnd('/') == origin && pageOrigin == origin
    }
}

class BridgeCommandTask(
    private val session: BridgeSession,
    private val command: BridgeCommand,
    private val origin: String,
    private val view: WebView,
    private val pageId: String,
    private val callbacks: BridgeCallbacks,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A command that arrives after the session moved to another origin is dropped.
        if (session.state.flow.value.activeOrigin == origin) {
            callbacks.onCommand(pageId, command)
        }
    }
}
