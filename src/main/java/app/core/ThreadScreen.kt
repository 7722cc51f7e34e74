/*
 * The pieces of a team thread screen (TeamThreadScreen): the view model that holds the thread's
 * state and takes items from the channel feeds, the items, an edit waiting for review, and the
 * composables that show them.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.torderel.app.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

data class ThreadItem(val id: String, val title: String, val body: String, val at: Long, val author: String = "")

/** The item as a text event of the room, which StateReducer reduces. */
fun ThreadItem.event(): PendingItem = PendingItem(buildJsonObject {
    put("id", id)
    put("author", author)
    put("at", at)
    put("seq", 0)
    put("body", buildJsonObject {
        put("kind", "text")
        put("text", body)
    })
}, null, emptyMap())

data class ThreadState(
    // Each channel's items, oldest first.
    val items: Map<String, List<ThreadItem>> = emptyMap(),
    val relatedChannels: List<String> = emptyList(),
    // The time of the newest item not yet marked seen.
    val seenAt: Long? = null,
    // Changes whenever items change, so an edit begun on older items can be dropped.
    val draftKey: Long = 0L,
    val busy: Boolean = false,
    // What the review of an edit with a target is held to.
    val policy: String? = null,
)

class PendingEdit(val item: ThreadItem, val target: String?, private val draftKey: Long) {
    fun isCurrent(state: ThreadState): Boolean = state.draftKey == draftKey
}

class ThreadViewModel(
    initial: ThreadState,
    private val feeds: (String) -> Flow<ThreadItem>,
    private val onSeen: (Long) -> Unit,
    private val onOpen: (ThreadItem) -> Unit,
) {
    private val mutableState = MutableStateFlow(initial)
    val state: StateFlow<ThreadState> = mutableState

    fun feed(channel: String): Flow<ThreadItem> = feeds(channel)

    /** Adds or replaces item in channel. */
    fun onItem(channel: String, item: ThreadItem) {
        mutableState.update { state ->
            val items = state.items[channel].orEmpty().filter { it.id != item.id } + item
            val seenAt = maxOf(state.seenAt ?: 0L, item.at)
            state.copy(items = state.items + (channel to items), seenAt = seenAt, draftKey = state.draftKey + 1)
        }
    }

    fun markSeen(timestamp: Long) {
        onSeen(timestamp)
        mutableState.update { if (it.seenAt == timestamp) it.copy(seenAt = null) else it }
    }

    /** Leaving the thread marks what it shows as seen. */
    fun leave(state: ThreadState) {
        state.seenAt?.let { markSeen(it) }
    }

    /** Replaces the edited item's body with result in every channel that holds it. */
    fun submit(edit: PendingEdit, result: String) {
        mutableState.update { state ->
            val items = state.items.mapValues { (_, list) ->
                list.map { if (it.id == edit.item.id) it.copy(body = result) else it }
            }
            state.copy(items = items, draftKey = state.draftKey + 1)
        }
    }

    fun open(item: ThreadItem) {
        onOpen(item)
    }
}

/** Hands each item that channel's feed brings to onItem while the call stays composed. */
@Composable
fun ChannelFeed(viewModel: ThreadViewModel, channel: String, onItem: (ThreadItem) -> Unit) {
    LaunchedEffect(viewModel, channel) {
        viewModel.feed(channel).collect { onItem(it) }
    }
}

@Composable
fun ThreadTopBar(channel: String, onBack: () -> Unit, viewModel: ThreadViewModel, state: ThreadState) {
    Row {
        TextButton(onClick = onBack) {
            Text(stringResource(R.string.action_back))
        }
        Text(channel)
    }
}

@Composable
fun ThreadContent(
    padding: DrawPadding,
    state: ThreadState,
    channel: String,
    viewModel: ThreadViewModel,
    pendingEdit: MutableState<PendingEdit?>,
    openedItem: MutableState<ThreadItem?>,
) {
    val items = state.items[channel].orEmpty()
    // What the channel's messages tell of the room's bots (StateReducer): its bots, with the one
    // picked, and the status of each item that a bot's run takes. No run goes from this device,
    // so there is nothing to stop, and no item's run is removed here.
    val room = remember(items) { StateReducer.reduce(items.map { it.event() }) }
    val picked = remember(viewModel) { mutableStateOf("") }
    Column {
        ChatUtils.RenderBotSection(null, picked.value, room, !state.busy, null, Transform { picked.value = it as String? ?: "" }, currentComposer, 0)
        for (item in items) {
            Row {
                Text(item.title)
                if (item.id in room.runs) {
                    ChatUtils.RenderRoomStatusRow(ItemHolder(item.event(), item.body, false, false, emptyMap<Any, Any>()), room, false, Supplier2 { UnitValue.INSTANCE }, currentComposer, 0)
                }
                TextButton(onClick = { pendingEdit.value = PendingEdit(item, channel, state.draftKey) }) {
                    Text(stringResource(R.string.action_edit))
                }
                TextButton(onClick = { openedItem.value = item }) {
                    Text(stringResource(R.string.action_open))
                }
            }
        }
    }
}

@Composable
fun ItemReviewSheet(
    item: ThreadItem,
    busy: Boolean,
    policy: String?,
    onDismiss: () -> Unit,
    onSubmit: (String) -> Unit,
) {
    val text = remember(item) { mutableStateOf(item.body) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onSubmit(text.value) }, enabled = !busy) {
                Text(stringResource(R.string.action_submit))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.action_cancel))
            }
        },
        title = { Text(item.title) },
        text = {
            Column {
                if (policy != null) Text(policy)
                OutlinedTextField(text.value, { text.value = it }, enabled = !busy)
            }
        },
    )
}

@Composable
fun OpenItemButton(item: ThreadItem, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(stringResource(R.string.action_open))
    }
}

@Composable
fun ItemDialogTitle() {
    Text(stringResource(R.string.thread_item_open_title))
}

@Composable
fun ItemSummary(item: ThreadItem) {
    Column {
        Text(item.title)
        Text(item.body)
    }
}
