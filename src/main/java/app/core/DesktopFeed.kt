/*
 * The signed-in account's remote desktops as the desktop screens follow them: the list kept under
 * the account's key, the entries restored from the last run, and the hooks that the host gives it.
 * OpenSessionJob releases the previous account's feed before it builds the next one.
 */
package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class DesktopFeed(
    @JvmField val accountKey: String,
    @JvmField val repository: Any?,
    @JvmField val fileCache: GatewayClient,
    @JvmField val renderer: Any?,
    @JvmField val scope: CoroutineScope,
    @JvmField val timing: Any?,
    @JvmField val layout: Any?,
    @JvmField val inputHandler: Any?,
    @JvmField val dispatcher: CoroutineDispatcher,
    entries: List<*>,
    @JvmField val restored: Boolean,
    @JvmField val onChange: Any?,
) {
    // The entries that the feed shows, starting from the restored ones.
    @JvmField val entries = MutableStateFlow<List<*>>(entries)
    // Told whenever the desktops have been read.
    @JvmField var onDesktopsRead: Function<*>? = null
    @Volatile @JvmField var released = false

    fun release() {
        released = true
        onDesktopsRead = null
    }
}
