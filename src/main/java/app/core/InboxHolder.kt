/*
 * The inbox item waiting to be opened, such as the chat of a tapped notification; the root screen
 * opens it and sets pending back to null.
 */
package app.core

import kotlinx.coroutines.flow.MutableStateFlow

class InboxHolder {
    @JvmField val pending = MutableStateFlow<PendingItem?>(null)
}
