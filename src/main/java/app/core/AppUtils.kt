package app.core

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.ExtractedText
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.torderel.app.R
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.sqrt
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * Process-wide nullable text exposed as a plain static field; it stays null until some code
 * assigns it.
 */
@JvmField
var cachedText: String? = null

/**
 * Process-wide nullable flag exposed as a plain static field, where null is distinct from both
 * true and false.
 */
@JvmField
var cachedFlag: Boolean? = null

/**
 * Accepts only the visible ASCII characters from '!' to '~', so spaces, control characters and
 * non-ASCII fail; for example "a b" is rejected, and so is any string longer than maxLen.
 */
fun isPrintableAscii(value: String, maxLen: Int): Boolean {
    // An empty value is rejected outright, so the loop below always sees at least one character.
    if (value.isEmpty() || value.length > maxLen) return false;
    for (i in value.indices) {
        val ch = value[i]
        if (ch < '!' || ch >= '\u007F') return false
    }
    return true
}

/**
 * Builds the lookup trie for a set of byte strings. The trie is encoded as a flat int array.
 */
fun buildOptions(vararg byteStrings: ByteData): OptionTrie {
    // With no options, a select node with zero choices and a prefix index of -1 is returned, so
    // lookups can never match.
    if (byteStrings.isEmpty()) {
        return OptionTrie(arrayOf(), intArrayOf(0, -1))
    }
    val list = ArrayList(byteStrings.asList())
    list.sort()
    // indexes maps each sorted position back to the caller's argument position; binarySearch on
    // the sorted copy finds where each original string landed.
    val indexes = arrayListOf(*byteStrings.map { -1 }.toTypedArray())
    byteStrings.forEachIndexed { callerIndex, byteString ->
        val sortedIndex = list.binarySearch(byteString)
        indexes[sortedIndex] = callerIndex
    }
    // Because the list is sorted, an empty string would sort first, so checking only element 0
    // covers every option.
    require(list[0].size() > 0) { "the empty byte string is not a supported option" }

    // Drop entries that can never match because an earlier option is a prefix of them.
    var a = 0
    // Sorting puts a prefix directly before all strings that extend it, so the inner loop can stop
    // at the first string that no longer starts with prefix.
    while (a < list.size) {
        val prefix = list[a]
        var b = a + 1
        while (b < list.size) {
            val byteString = list[b]
            if (!byteString.matchesPrefix(prefix.size(), prefix)) break
            require(byteString.size() != prefix.size()) { "duplicate option: $byteString" }
            // An extension is dropped only when the caller listed it after its prefix. For
            // example, ("a", "ab") sorts to indexes [0, 1], and 1 > 0 removes "ab"; for ("ab",
            // "a") the indexes are [1, 0], so "ab" stays.
            if (indexes[b] > indexes[a]) {
                list.removeAt(b)
                indexes.removeAt(b)
            } else {
                b++
            }
        }
        a++
    }

    // buildTrie writes ints into the buffer, so its byte size divided by 4 is the number of trie
    // cells.
    val trieBytes = DataBuffer()
    buildTrie(0L, trieBytes, 0, list, 0, list.size, indexes)
    val trie = IntArray((trieBytes.size / 4L).toInt())
    var i = 0
    while (!trieBytes.exhausted()) {
        trie[i++] = trieBytes.readInt()
    }
    // The caller's strings are copied in their original order, so the trie's stored indexes refer
    // to argument positions and not to the sorted list.
    return OptionTrie(byteStrings.copyOf(), trie)
}

/**
 * Decrypts and validates an extension message addressed to this device.
 */
fun openExtensionMessage(
    id: String,
    from: String,
    identity: LocalIdentity,
    team: Team,
    bytes: ByteArray,
): ExtensionMessage {
    // Every check below compares against this device's id; a message addressed to any other device
    // fails the "to" check.
    val self = identity.device.id
    // The envelope must be canonical JSON of at most 65536 bytes. The header is everything except
    // the ciphertext fields, and it must hold exactly the listed keys.
    val envelope = parseCanonicalObject(bytes, 65536)
    val headerFields = envelope - listOf("epk", "ct", "nonce")
    val header = JsonObject(headerFields)
    JsonFields.checkKeys(header, listOf("v", "kind", "team", "channel", "keyVersion", "id", "from", "to"), emptySet())
    require(
        JsonFields.requireString("id", header) == id &&
            JsonFields.requireString("from", header) == from &&
            JsonFields.requireString("to", header) == self &&
            JsonFields.requireString("team", header) == team.id &&
            JsonFields.requireString("kind", header) == "torderel.ext" &&
            JsonFields.requireLong("v", header) == 1L
    )
    // getValue throws when the sender is not a device of the team. The ciphertext string is capped
    // before any decryption work is done.
    val sender = team.devices.getValue(from)
    require(!sender.revoked && from != self && JsonFields.requireString("ct", envelope).length <= 43712)
    val epk = JsonFields.requireString("epk", envelope)
    val nonce = JsonFields.requireString("nonce", envelope)
    val ct = JsonFields.requireString("ct", envelope)
    val box = SealedBox(epk, nonce, ct)
    val privateKey = identity.privateKey
    // The header plus the ephemeral public key form the additional authenticated data, so changing
    // either one makes EnvelopeCrypto.open fail.
    val aad = JsonObject(header + ("epk" to JsonPrimitive(epk)))
    // A failed decryption yields null, which requireNotNull turns into an
    // IllegalArgumentException, like every other rejection here.
    val plaintext = requireNotNull(
        EnvelopeCrypto.open(privateKey, box, DecryptContext("torderel.ext/1/recipient", header, aad))
    )
    val message = parseExtensionMessage(plaintext, sender.publicKey)
    val recipients = message.recipients
    val payload = message.payload
    val access = team.tasks().findTask(JsonFields.readString("task", payload), identity)
    // The decrypted message must match the task's current access rules, channel, topic, key
    // version and recipient list. The unencrypted header must also equal the one derived from the
    // inner message, so the outer id must be "x1:" + inner id + ":" + this device.
    require(
        access.active && !access.closed && access.allows(from, payload) &&
            message.channel == access.channel && message.topic == access.topic &&
            JsonFields.requireLong("keyVersion", message.header) == access.keyVersion &&
            recipients == access.recipientsFor(from) && recipients.contains(self) &&
            headerFields == extensionHeader(message, self)
    )
    return message
}

/**
 * Works on UTF-8 bytes and keeps only letters, digits and "-._~". For example "a b" becomes
 * "a%20b", and "é" (bytes C3 A9) becomes "%C3%A9".
 */
fun percentEncode(str: String): String {
    val sb = StringBuilder()
    for (b in str.toByteArray(Charsets.UTF_8)) {
        // Masking with 0xFF turns negative Java bytes into 0..255, so multibyte characters are
        // encoded byte by byte and never treated as one char.
        val c = (b.toInt() and 0xFF).toChar();
        val unreserved = (c in 'A'..'Z') || (c in 'a'..'z') || (c in '0'..'9') || c == '-' || c == '.' || c == '_' || c == '~'
        // The format "%%%02X" yields a literal percent sign followed by two uppercase hex digits;
        // Locale.ROOT keeps the digits independent of the device locale.
        if (unreserved) sb.append(c) else sb.append("%%%02X".format(java.util.Locale.ROOT, c.code))
    }
    return sb.toString()
}

/**
 * Fits a polynomial of degree up to 2 to the points with a QR decomposition.
 */
fun solveLeastSquares(
    x: FloatArray,
    y: FloatArray,
    n: Int,
    outCoefficients: FloatArray,
) {
    require(n != 0) { "At least one point must be provided" }

    // Fewer points lower the degree: one point gives a constant and two give a line.
    // outCoefficients needs degree + 1 slots, holding the constant, linear and quadratic terms in
    // that order.
    val degree = minOf(2, n - 1);
    val rows = degree + 1;
    val vandermonde = Array(rows) { FloatArray(n) };

    // Row d of vandermonde holds x to the power d for every point, each built by multiplying the
    // previous row by x.
    for (i in 0 until n) {
        vandermonde[0][i] = 1.0f;
        for (d in 1 until rows) {
            vandermonde[d][i] = vandermonde[d - 1][i] * x[i];
        }
    }

    val qColumns = Array(rows) { FloatArray(n) };
    val upperTriangle = Array(rows) { FloatArray(rows) };
    for (d in 0 until rows) {
        val column = qColumns[d];
        System.arraycopy(vandermonde[d], 0, column, 0, n);

        // Gram-Schmidt: the projections onto the earlier orthonormal columns are removed from the
        // partly reduced column, one at a time.
        for (prev in 0 until d) {
            val prevColumn = qColumns[prev];
            val projection = dotProduct(column, prevColumn);
            for (i in 0 until n) {
                column[i] -= projection * prevColumn[i];
            }
        }

        var norm = sqrt(dotProduct(column, column));
        // Clamping the norm keeps degenerate inputs, such as every x being equal, from dividing by
        // zero; the matching coefficient then comes out near zero or very large instead of NaN.
        if (norm < 1e-6f) norm = 1e-6f;
        val normalize = 1.0f / norm;
        for (i in 0 until n) {
            column[i] *= normalize;
        }

        val upperColumn = upperTriangle[d];
        // upperTriangle[d] holds row d of R, the dot product of q_d with each power row, and zeros
        // below the diagonal.
        for (row in 0 until rows) {
            upperColumn[row] = if (row < d) 0.0f else dotProduct(column, vandermonde[row]);
        }
    }

    // Back substitution from the highest degree down: each coefficient subtracts the already
    // solved higher terms. For the points (0,1) and (1,3) this yields [1, 2], meaning y = 1 + 2x.
    for (row in degree downTo 0) {
        var value = dotProduct(qColumns[row], y);
        val upperColumn = upperTriangle[row];
        for (col in degree downTo row + 1) {
            value -= upperColumn[col] * outCoefficients[col];
        }
        outCoefficients[row] = value / upperColumn[row];
    }
}

@Throws(IOException::class)
fun readAllBytes(stream: InputStream): ByteArray {
    val out = ByteArrayOutputStream()
    val buffer = ByteArray(4096)
    // Reads 4096-byte chunks until read reports end of stream; a read of zero bytes simply loops
    // again.
    while (true) {
        val read = stream.read(buffer, 0, 4096)
        if (read < 0) {
            return out.toByteArray()
        }
        out.write(buffer, 0, read)
    }
}

/**
 * Reads until [length] bytes arrived or the stream ended; returns the number of bytes read.
 */
@Throws(IOException::class)
fun readFully(stream: InputStream, buffer: ByteArray, offset: Int, length: Int): Int {
    var total = 0
    while (total < length) {
        val read = stream.read(buffer, offset + total, length - total)
        // A negative read means end of stream, so a short count is returned instead of an
        // exception, and the caller must compare the result with length.
        if (read < 0) break
        total += read
    }
    return total
}

suspend fun sendChecked(transport: MessageTransport, message: OutgoingMessage): DeliveryReceipt {
    try {
        // A message that refuses to send fails as NOT_SENT before any transport call, so the
        // caller knows nothing went out.
        if (!message.canSend()) {
            throw SendFailure(SendFailureReason.NOT_SENT)
        }
        return transport.send(message)
    } catch (e: CancellationException) {
        // Cancellation is rethrown unchanged, so coroutine cancellation is never turned into a
        // send failure.
        throw e
    } catch (e: SendFailure) {
        // Failures that are already classified pass through, so NOT_SENT is not downgraded to
        // AMBIGUOUS.
        throw e
    } catch (e: Exception) {
        // The request may or may not have reached the other side.
        throw SendFailure(SendFailureReason.AMBIGUOUS)
    }
}

/**
 * Nulls out the half-open range [fromIndex, toIndex), which releases the references it held.
 */
fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
    for (i in fromIndex until toIndex) {
        array[i] = null
    }
}

/**
 * Reads the error code from an error response body, or null if it is missing or malformed.
 */
fun parseErrorCode(body: ByteArray): String? {
    // Invalid UTF-8 decodes with replacement characters. Bad JSON or a non-object top level gives
    // null through runCatching, which ends in a null result.
    val error = runCatching {
        (Json.parseToJsonElement(String(body, Charsets.UTF_8)) as? JsonObject)?.get("error")
    }.getOrNull()
    // Accepts either {"error":"code"} or {"error":{"code":"code"}}; a number or boolean fails the
    // isString check.
    val primitive = error as? JsonPrimitive ?: ((error as? JsonObject)?.get("code") as? JsonPrimitive)
    val code = primitive?.takeIf { it.isString }?.content ?: return null
    // A valid code has 1 to 64 characters drawn from lowercase letters, digits and underscore;
    // "Bad-Code" returns null.
    if (code.length !in 1..64) return null
    for (ch in code) {
        if (ch !in 'a'..'z' && ch !in '0'..'9' && ch != '_') return null
    }
    return code
}

fun startUndispatched(
    coroutine: ScopeJob,
    alwaysRethrow: Boolean,
    receiver: ScopeJob,
    block: suspend ScopeJob.() -> Any?,
): Any? {
    // Runs the block right away on the current thread without a dispatcher; this returns
    // COROUTINE_SUSPENDED if the block suspends.
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: DispatchFailure) {
        val cause = e.error
        coroutine.makeCompleting(CompletedWithError(cause, false))
        throw cause
    } catch (e: Throwable) {
        // Other exceptions are not thrown here; they become a completion value, so
        // makeCompletingOnce records them like a normal result.
        CompletedWithError(e, false)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.makeCompletingOnce(result)
    // If children are still running, completion is deferred and the caller sees a suspension.
    if (state === WAITING_FOR_CHILDREN) return COROUTINE_SUSPENDED
    coroutine.afterUndispatchedCompletion()
    if (state is CompletedWithError) {
        // Unless rethrowing is forced, a timeout raised for this same coroutine returns the
        // block's own result, or throws its own failure, in place of the timeout.
        if (!alwaysRethrow) {
            val cause = state.cause
            // A timeout of this very coroutine is not rethrown.
            if (cause is TimeoutError && cause.coroutine === coroutine) {
                if (result is CompletedWithError) throw result.cause
                return result
            }
        }
        throw state.cause
    }
    return unboxState(state)
}

/**
 * Elements start at offset; an element that is the owning list itself prints as "(this
 * Collection)" so that self-containment cannot recurse forever.
 */
fun rangeToString(array: Array<Any?>, offset: Int, length: Int, owner: BuilderList): String {
    // The capacity is only a starting guess; the builder grows if elements print longer.
    val sb = StringBuilder(length * 3 + 2)
    sb.append("[")
    for (i in 0 until length) {
        if (i > 0) sb.append(", ")
        val element = array[offset + i]
        if (element === owner) {
            sb.append("(this Collection)")
        } else {
            sb.append(element)
        }
    }
    return sb.append("]").toString()
}

fun substringByRange(range: TextRange, text: CharSequence): String {
    // TextRange min and max order the ends, so a reversed selection still gives the same forward
    // substring.
    return text.subSequence(range.min, range.max).toString()
}

/**
 * Create extracted text metadata from a current editor state.
 */
val TextFieldValue.extractedText: ExtractedText
    get() {
        // Always reports the full text: startOffset 0 and a partialStartOffset of -1 mark a full
        // snapshot and not a partial change.
        return ExtractedText().apply {
            text = annotatedString.text
            startOffset = 0
            partialEndOffset = annotatedString.text.length
            partialStartOffset = -1
            selectionStart = selection.min
            selectionEnd = selection.max
            // Text with no newline is flagged as single-line for the input method.
            flags = if (!annotatedString.text.contains('\n')) {
                ExtractedText.FLAG_SINGLE_LINE
            } else {
                0
            }
        }
    }

fun describeDescriptor(descriptor: Descriptor): String {
    // Produces text such as "Point(x: Float, y: Float)", with one name: type pair per element.
    return (0 until descriptor.elementCount()).joinToString(", ", descriptor.name() + "(", ")") { index ->
        descriptor.elementName(index) + ": " + descriptor.elementDescriptor(index).name()
    }
}

/**
 * All four inset values are zero and only the name is kept.
 */
fun emptyInsets(name: String, type: Int): NamedInsets {
    return NamedInsets(InsetValues(0, 0, 0, 0), name)
}

@Composable
fun TeamTodoCard(
    entry: TeamTodoEntry,
    busy: Boolean,
    onRetry: ((TeamTodoEntry) -> Unit)?,
    onRespond: (TeamTodoEntry, String, String?) -> Unit,
) {
    val team = entry.team
    val evidence = entry.evidence
    val todo = entry.todo
    val link = todo.link
    val description = todo.description
    val title = todo.title
    val sourceId = todo.sourceId
    val myResponse = todo.response
    val status = todo.status
    // The decline dialog flag and reason text are keyed on the linked item's id, so both reset
    // when the card shows a different link.
    val showDecline = remember(link?.id) { mutableStateOf(false) }
    val declineReason = remember(todo.link?.id) { mutableStateOf("") }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.personal_filter_assigned), style = MaterialTheme.typography.labelLarge)
        val teamName = team.name
        val members = team.members
        val source = members.single { it.id == sourceId }
        Text(stringResource(R.string.team_todo_source, teamName, source.name))
        val dueAt = todo.dueAt
        if (dueAt != null) {
            DueDate(dueAt.toLong())
        }
        if (!description.isBlank()) {
            Text(description)
        }
        TodoBots(todo)
        if (evidence != null) {
            val kindLabel = when (evidence.kind) {
                EvidenceKind.PROVISIONAL -> R.string.todo_evidence_provisional
                EvidenceKind.PARTIAL -> R.string.todo_evidence_partial
                EvidenceKind.SUPERSEDED -> R.string.todo_evidence_superseded
                EvidenceKind.DESIGNATED -> if (evidence.state == "done") {
                    R.string.todo_evidence_sibling_done
                } else {
                    R.string.todo_evidence_designated
                }
            }
            Text(stringResource(kindLabel))
            val provisionalAction = evidence.provisionalAction
            if (provisionalAction != null) {
                val actionLabel = when (provisionalAction) {
                    ProvisionalAction.ACCEPT -> R.string.todo_accept_provisional
                    ProvisionalAction.DECLINE -> R.string.todo_decline_provisional
                    ProvisionalAction.DONE -> R.string.todo_done_provisional
                }
                Text(stringResource(actionLabel))
            }
            for (operation in evidence.operations) {
                val markLabel = when (operation.mark) {
                    OperationMark.WINNING -> R.string.todo_mark_winning
                    OperationMark.SUPERSEDED -> R.string.todo_mark_superseded
                    OperationMark.PARTIAL -> R.string.todo_mark_partial
                    OperationMark.PROVISIONAL -> R.string.todo_mark_provisional
                    OperationMark.FORK -> R.string.todo_mark_fork
                }
                Text(stringResource(R.string.todo_operation_evidence, operation.id, stringResource(markLabel)))
            }
        }
        val evidenceState = evidence?.state
        Text(
            stringResource(
                if (evidenceState == "done" || status == "done") {
                    R.string.team_status_done
                } else if (status == "cancelled") {
                    R.string.team_status_canceled
                } else if (evidenceState == "closed") {
                    R.string.personal_filter_closed
                } else if (evidenceState == "declined" || myResponse == "declined") {
                    R.string.team_todo_declined
                } else if (evidenceState == "accepted" || myResponse == "accepted") {
                    R.string.team_todo_accepted
                } else {
                    R.string.team_todo_pending
                }
            )
        )
        // A retry button replaces the response buttons whenever the evidence names a retry target
        // and a retry callback was given.
        if (evidence?.retryTarget != null && onRetry != null) {
            ActionButton(R.string.todo_retry_sibling, busy, title) { onRetry(entry) }
        } else if (!members.any { it.id == sourceId && it.isSelf } && status !in listOf("done", "cancelled")) {
            // The evidence state wins over the own response only when it says so.
            val response = if (evidence == null || !evidence.overridesResponse) myResponse else evidenceState
            // Pending shows accept and decline, and accepted shows done; declined or any other
            // value shows no button.
            if (response == "pending") {
                Row {
                    ActionButton(R.string.team_todo_accept, busy, title) { onRespond(entry, "accepted", null) }
                    // Decline only opens the dialog; the response is sent from the dialog's
                    // confirm button, along with the typed reason.
                    ActionButton(R.string.team_todo_decline, busy, title) { showDecline.value = true }
                }
            } else if (response == "accepted") {
                ActionButton(R.string.team_todo_done, busy, title) { onRespond(entry, "done", null) }
            }
        }
        HorizontalDivider()
    }
    if (showDecline.value) {
        val reasonLabel = stringResource(R.string.team_decline_reason)
        // The dialog is drawn outside the Column, so it overlays the screen instead of taking
        // space in the card.
        AlertDialog(
            onDismissRequest = { showDecline.value = false },
            confirmButton = {
                TextButton(
                    enabled = !busy,
                    onClick = {
                        showDecline.value = false
                        onRespond(entry, "declined", declineReason.value)
                    },
                ) {
                    Text(stringResource(R.string.team_todo_decline))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDecline.value = false }) {
                    Text(stringResource(R.string.action_cancel))
                }
            },
            title = { Text(todo.title) },
            text = {
                OutlinedTextField(
                    value = declineReason.value,
                    onValueChange = { declineReason.value = it },
                    label = { Text(reasonLabel) },
                )
            },
        )
    }
}

@Composable
fun BotMessageCard(message: BotMessage) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        val role = message.role
        val signer = message.signer
        val approval = message.approval
        BotDetails(role, approval, message.scope)
        // The signer is shown only when it differs from the approval value, which BotDetails
        // already displays.
        if (signer != approval) {
            Text(stringResource(R.string.team_bot_signer, signer))
        }
        SelectionContainer {
            Text(message.text)
        }
        // One line per device gives that device's delivery state for this message.
        for ((device, state) in message.deliveries) {
            val stateLabel = when (state) {
                DeliveryState.PENDING -> R.string.chats_pending
                DeliveryState.HELD -> R.string.chats_held
                DeliveryState.RECEIVED -> R.string.chats_received
                DeliveryState.READ -> R.string.chats_read
            }
            Text(stringResource(R.string.chats_device_delivery, device, stringResource(stateLabel)))
        }
        HorizontalDivider()
    }
}

@Composable
fun BotDetails(role: String, approval: String?, scope: String?) {
    // Any role other than "pm" is labeled as the secretary bot.
    Text(
        stringResource(if (role == "pm") R.string.team_bot_pm else R.string.team_bot_secretary),
        style = MaterialTheme.typography.labelLarge,
    )
    if (approval != null) {
        Text(stringResource(R.string.team_bot_approval, approval))
    }
    if (scope != null) {
        Text(stringResource(R.string.team_bot_scope, scope))
    }
}

@Composable
fun ReportReview(
    report: String?,
    destination: String,
    recipients: ArrayList<Pair<String, String>>,
    onApprove: () -> Unit,
    onCancel: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionTitle(stringResource(R.string.team_review_report))
        Text(stringResource(R.string.team_report_destination, destination))
        // Each recipient pair feeds the string's arguments as second then first.
        val size = recipients.size
        for (i in 0 until size) {
            val recipient = recipients[i]
            Text(stringResource(R.string.group_friend, recipient.second, recipient.first))
        }
        SelectionContainer {
            // A missing report renders as empty text, so the approve and cancel buttons still
            // appear.
            Text(report ?: "")
        }
        ActionButton(R.string.team_approve_send, onClick = onApprove)
        ActionButton(R.string.action_cancel, onClick = onCancel)
    }
}

@Composable
fun TodoBots(todo: TeamTodo) {
    val pmBot = todo.pmBot
    if (pmBot != null) {
        BotDetails("pm", pmBot.approval, pmBot.scope)
    }
    val secretaryBot = todo.secretaryBot
    if (secretaryBot != null) {
        BotDetails("secretary", secretaryBot.approval, secretaryBot.scope)
    }
    val linkedPmBot = todo.link?.pmBot
    if (linkedPmBot != null) {
        if (linkedPmBot != pmBot) {
            BotDetails("pm", linkedPmBot.approval, linkedPmBot.scope)
        }
    }
}

@Composable
fun TeamThreadScreen(viewModel: ThreadViewModel, channel: String, onBack: () -> Unit) {
    val state = viewModel.state.collectAsState()
    // The main channel's feed calls onItem directly, while the related feeds below launch it in
    // the screen's coroutine scope.
    ChannelFeed(viewModel, channel) { item -> viewModel.onItem(channel, item) }
    val pendingEdit = remember(viewModel) { mutableStateOf<PendingEdit?>(null) }
    val openedItem = remember(viewModel) { mutableStateOf<ThreadItem?>(null) }
    val scope = rememberCoroutineScope()
    for (related in state.value.relatedChannels) {
        // Keying on the view model and channel ties each related feed's composition state to that
        // channel even if the list reorders.
        key(viewModel, related) {
            ChannelFeed(viewModel, related) { item -> scope.launch { viewModel.onItem(related, item) } }
        }
    }
    val seenAt = state.value.seenAt
    if (seenAt != null) {
        val timestamp = seenAt.toLong()
        // markSeen runs once per distinct seen timestamp and runs again when the timestamp
        // changes.
        LaunchedEffect(viewModel, timestamp) {
            viewModel.markSeen(timestamp)
        }
    }
    // The same back action serves the system back gesture and the top bar, so leave always runs
    // before onBack.
    val handleBack = {
        viewModel.leave(state.value)
        onBack()
    }
    BackHandler(onBack = handleBack)
    Scaffold(
        topBar = { ThreadTopBar(channel, handleBack, viewModel, state.value) },
        content = { padding ->
            ThreadContent(padding, state.value, channel, viewModel, pendingEdit, openedItem)
        },
    )
    val edit = pendingEdit.value
    if (edit != null) {
        val draftKey = state.value.draftKey
        // Whenever the draft key changes, an edit that no longer matches the current state is
        // discarded and the sheet closes.
        LaunchedEffect(draftKey) {
            if (!edit.isCurrent(state.value)) pendingEdit.value = null
        }
        val item = edit.item
        val busy = state.value.busy
        val statePolicy = state.value.policy
        // The policy reaches the review sheet only for edits that have a target.
        val policy = if (edit.target != null) statePolicy else null
        ItemReviewSheet(
            item,
            busy,
            policy,
            { pendingEdit.value = null },
            { result -> viewModel.submit(edit, result) },
        )
    }
    val item = openedItem.value
    if (item != null) {
        // Confirming clears the dialog before opening the item, so it does not reappear while the
        // open proceeds.
        AlertDialog(
            onDismissRequest = { openedItem.value = null },
            confirmButton = {
                OpenItemButton(item) {
                    openedItem.value = null
                    viewModel.open(item)
                }
            },
            dismissButton = {
                TextButton(onClick = { openedItem.value = null }) {
                    Text(stringResource(R.string.action_cancel))
                }
            },
            title = { ItemDialogTitle() },
            text = { ItemSummary(item) },
        )
    }
}

fun packTextRange(start: Int, end: Int): TextRange {
    // Only negative ends are rejected; start may exceed end, which keeps a reversed selection.
    if (start < 0 || end < 0) {
        throw IllegalArgumentException("start and end cannot be negative. [start: $start, end: $end]")
    }
    return TextRange(start, end)
}

/**
 * Feeds a pointer change, including its history, into both axis trackers.
 */
fun addPointerInputChange(state: VelocityState, event: PointerChange, offset: Offset) {
    val yTracker = state.yTracker
    val xTracker = state.xTracker
    val down = changedToDown(event)
    val uptime = event.uptimeMillis
    // A new press clears both axis trackers' samples and the last-event time, so velocity from an
    // earlier gesture never leaks in.
    if (down) {
        xTracker.samples.fill(null)
        xTracker.index = 0
        yTracker.samples.fill(null)
        yTracker.index = 0
        state.lastUptime = 0L
    }
    if (!changedToUp(event)) {
        // Historical samples are added before the current position so the trackers receive points
        // in time order.
        val history = event.historical ?: emptyList()
        val size = history.size
        for (i in 0 until size) {
            val point = history[i]
            val pointUptime = point.uptimeMillis
            val position = Offset(point.position) + offset
            xTracker.addDataPoint(position.x, pointUptime)
            yTracker.addDataPoint(position.y, pointUptime)
        }
        val position = Offset(event.position) + offset
        xTracker.addDataPoint(position.x, uptime)
        yTracker.addDataPoint(position.y, uptime)
    }
    // A long pause before lifting the pointer means the gesture stopped.
    if (changedToUp(event) && uptime - state.lastUptime > 40L) {
        xTracker.samples.fill(null)
        xTracker.index = 0
        yTracker.samples.fill(null)
        yTracker.index = 0
        state.lastUptime = 0L
    }
    // The time is recorded after every event, including the reset on lift, so the next gap is
    // measured from this event.
    state.lastUptime = uptime
}

/**
 * Binary search; returns -(insertion point + 1) when the value is absent.
 */
fun searchSorted(value: Long, sorted: LongArray): Int {
    var high = sorted.size - 1
    var low = 0
    while (low <= high) {
        // ushr 1 halves the sum as unsigned, so a large low + high cannot turn negative.
        val mid = (low + high) ushr 1
        val midValue = sorted[mid]
        if (value > midValue) {
            low = mid + 1
            continue
        }
        if (value >= midValue) {
            return mid
        }
        high = mid - 1
    }
    // For example, searching 25 in [10, 20, 30] ends with low = 2 and returns -3, and the caller
    // recovers the insertion point as -(result + 1).
    return -(low + 1)
}

/**
 * Writes the subtree for strings [fromIndex, toIndex) that share their first byteStringOffset
 * bytes. A nonnegative cell is an option index and a negative cell is minus the int offset of a
 * child node, counted from the start of the whole trie.
 */
fun buildTrie(
    nodeOffset: Long,
    node: DataBuffer,
    byteStringOffset: Int,
    byteStrings: ArrayList<ByteData>,
    fromIndex: Int,
    toIndex: Int,
    indexes: ArrayList<Int>,
) {
    require(fromIndex < toIndex)
    for (i in fromIndex until toIndex) {
        require(byteStrings[i].size() >= byteStringOffset)
    }
    var from = fromIndex
    var first = byteStrings[from]
    val last = byteStrings[toIndex - 1]
    var prefixIndex = -1
    // A string that ends exactly at this offset becomes the node's prefix index and leaves the
    // branching, since sorting put it first; -1 means no option ends here.
    if (byteStringOffset == first.size()) {
        prefixIndex = indexes[from]
        from++
        first = byteStrings[from]
    }
    if (first.getByte(byteStringOffset) != last.getByte(byteStringOffset)) {
        // Select node: one branch per distinct byte at this offset.
        var selectChoiceCount = 1
        for (i in from + 1 until toIndex) {
            if (byteStrings[i - 1].getByte(byteStringOffset) != byteStrings[i].getByte(byteStringOffset)) {
                selectChoiceCount++
            }
        }
        // The children start after this node's cells: 2 header ints, one byte per choice and one
        // pointer per choice. With 3 choices at offset 0 that is 0 + 2 + 6 = 8.
        val childNodesOffset = nodeOffset + node.size / 4L + 2L + selectChoiceCount * 2
        node.writeInt(selectChoiceCount)
        node.writeInt(prefixIndex)
        for (i in from until toIndex) {
            val rangeByte = byteStrings[i].getByte(byteStringOffset)
            if (i == from || rangeByte != byteStrings[i - 1].getByte(byteStringOffset)) {
                // Each distinct byte is written once and unsigned, in sorted order, so the reader
                // can match the input byte against this list.
                node.writeInt(rangeByte.toInt() and 0xff)
            }
        }
        val childNodes = DataBuffer()
        var rangeStart = from
        while (rangeStart < toIndex) {
            val rangeByte = byteStrings[rangeStart].getByte(byteStringOffset)
            var rangeEnd = toIndex
            for (i in rangeStart + 1 until toIndex) {
                if (rangeByte != byteStrings[i].getByte(byteStringOffset)) {
                    rangeEnd = i
                    break
                }
            }
            // A branch holding one string that ends right after this byte stores that option's
            // index directly instead of a child node.
            if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == byteStrings[rangeStart].size()) {
                node.writeInt(indexes[rangeStart])
            } else {
                // The child's absolute offset is where childNodes has grown to so far, negated to
                // mark it as a pointer.
                node.writeInt((childNodes.size / 4L + childNodesOffset).toInt() * -1)
                buildTrie(childNodesOffset, childNodes, byteStringOffset + 1, byteStrings, rangeStart, rangeEnd, indexes)
            }
            rangeStart = rangeEnd
        }
        node.writeAll(childNodes)
        return
    }
    // Scan node: a run of bytes shared by every string in the range.
    val min = minOf(first.size(), last.size())
    var scanByteCount = 0
    var i = byteStringOffset
    while (i < min && first.getByte(i) == last.getByte(i)) {
        scanByteCount++
        i++
    }
    // The child starts after 2 header ints, the scanned bytes and one pointer cell; for example 3
    // bytes at offset 10 put it at 16.
    val childNodesOffset = node.size / 4L + nodeOffset + 2L + scanByteCount + 1L
    node.writeInt(-scanByteCount)
    node.writeInt(prefixIndex)
    val scanEnd = byteStringOffset + scanByteCount
    for (j in byteStringOffset until scanEnd) {
        node.writeInt(first.getByte(j).toInt() and 0xff)
    }
    // With one string left, the scan must cover the rest of it, and the option index replaces the
    // child pointer.
    if (from + 1 == toIndex) {
        check(scanEnd == byteStrings[from].size())
        node.writeInt(indexes[from])
        return
    }
    val childNodes = DataBuffer()
    // childNodes is still empty here, so the pointer is exactly childNodesOffset.
    node.writeInt((childNodes.size / 4L + childNodesOffset).toInt() * -1)
    buildTrie(childNodesOffset, childNodes, scanEnd, byteStrings, from, toIndex, indexes)
    node.writeAll(childNodes)
}

fun constrainRange(maxLength: Int, range: TextRange): TextRange {
    val start = range.start
    // Each end is clamped to [0, maxLength] on its own; for example (-3, 12) with maxLength 10
    // becomes (0, 10).
    val clampedStart = minOf(maxOf(start, 0), maxLength)
    val end = range.end
    val clampedEnd = minOf(maxOf(end, 0), maxLength)
    // An in-range input returns the same instance, so no new range is built.
    if (clampedStart == start && clampedEnd == end) {
        return range
    }
    return packTextRange(clampedStart, clampedEnd)
}

/**
 * Appends the trimmed [addition] to [text] with one space between, cut to [maxLength].
 */
fun appendLimited(text: String, maxLength: Int, addition: String): String {
    // For example, text "Hello  " with addition " world " gives "Hello world", and with maxLength
    // 8 it gives "Hello wo".
    var result = addition.trim()
    // A blank addition leaves the text as it is, apart from cutting it to maxLength.
    if (result.isEmpty()) {
        return text.take(maxLength)
    }
    // A blank text is dropped entirely, so the result starts with the addition and has no leading
    // space.
    if (!text.isBlank()) {
        result = text.trimEnd() + " " + result
    }
    return result.take(maxLength)
}

@Composable
fun rememberInsetsHolder(): InsetsHolder {
    val view = LocalView.current
    // Every composable under the same View gets one shared holder; the lock guards the static map
    // against concurrent getOrPut.
    val holder = synchronized(InsetsHolder.viewMap) {
        InsetsHolder.viewMap.getOrPut(view) { InsetsHolder(view) }
    }
    // The holder attaches when this composable enters composition and detaches when it leaves, or
    // when the holder for this key changes.
    DisposableEffect(holder) {
        holder.attach(view)
        onDispose {
            holder.detach(view)
        }
    }
    return holder
}

/**
 * Parses a JSON object that must be valid UTF-8, nest at most 9 levels and already be in canonical form.
 */
fun parseCanonicalObject(bytes: ByteArray, maxBytes: Int): JsonObject {
    // Invalid UTF-8 throws here instead of being replaced, since replaced bytes could never match
    // the canonical check below.
    require(bytes.size in 1..maxBytes)
    val text = bytes.decodeToString(throwOnInvalidSequence = true)
    var escaped = false
    var inString = false
    var depth = 0
    // Counts nesting before the real parse, skipping quoted text and escaped characters, so deeply
    // nested input is rejected early. For example, {"a":[{}]} reaches depth 3.
    for (ch in text) {
        if (escaped) {
            escaped = false
        } else if (inString && ch == '\\') {
            escaped = true
        } else if (ch == '"') {
            inString = !inString
        } else if (!inString && (ch == '{' || ch == '[')) {
            depth++
            require(depth <= 9)
        } else if (!inString && (ch == '}' || ch == ']')) {
            depth--
            require(depth >= 0)
        }
    }
    // jsonObject throws when the top level is not an object.
    val obj = Json.parseToJsonElement(text).jsonObject
    // The input must be byte-for-byte identical to its canonical re-encoding, so each accepted
    // object has exactly one byte form.
    require(EnvelopeCrypto.canonicalizer.canonicalize(obj).encodeToByteArray().contentEquals(bytes))
    return obj
}

/**
 * Squared distance from [pos] to the nearest corner of [bounds], or 0 when inside.
 */
fun distanceToBorder(pos: Offset, bounds: RectBounds): Float {
    val bottom = bounds.bottom
    val right = bounds.right

    if (rectContainsPoint(pos, bounds)) return 0f
    // Only the four corners are compared. For bounds 0..10 and pos (13, 4), the corner distances
    // are 185, 25, 205 and 45, so the result is 25.
    var min = (Offset(bounds.topLeft()) - pos).getDistanceSquared()
    // An infinite or NaN distance is clamped to Float.MAX_VALUE so the comparisons below stay
    // ordered.
    if (!(min < Float.MAX_VALUE)) min = Float.MAX_VALUE
    val top = bounds.top
    val trDist = (Offset(right, top) - pos).getDistanceSquared()
    if (trDist < min) min = trDist
    val blDist = (Offset(bounds.left, bottom) - pos).getDistanceSquared()
    if (blDist < min) min = blDist
    val brDist = (Offset(right, bottom) - pos).getDistanceSquared()
    if (brDist < min) return brDist
    return min
}

/**
 * The loop runs over a's length, so b must be at least as long as a.
 */
fun dotProduct(a: FloatArray, b: FloatArray): Float {
    var sum = 0.0f;
    for (i in a.indices) {
        sum += a[i] * b[i];
    }
    return sum;
}

/**
 * Returns the first non-blank speech recognition result, trimmed, or an empty string.
 */
fun bestRecognitionResult(results: Bundle?): String {
    var text: String? = null
    if (results != null) {
        // "results_recognition" is the key the platform speech recognizer uses for its list of
        // candidate transcriptions.
        val candidates = results.getStringArrayList("results_recognition")
        if (candidates != null) {
            val first = candidates.firstOrNull { !it.isBlank() }
            if (first != null) {
                text = first.trim()
            }
        }
    }
    return text ?: ""
}

fun computeHalfExtent(density: Density, bounded: Boolean, size: Size): Float {
    // Half the diagonal is the distance from the center to a corner; for example a 60x80 box gives
    // 50.
    val radius = Offset(size.width, size.height).getDistance() / 2f
    if (bounded) {
        // Bounded mode adds 10 dp in pixels, so at density 2 the 60x80 box gives 70.
        return with(density) { 10.dp.toPx() } + radius
    }
    return radius
}

fun requireSavedBundle(key: String, state: Bundle): Bundle {
    // getBundle returns null both for a missing key and for a value that is not a Bundle; either
    // case throws.
    return state.getBundle(key)
        ?: throw IllegalArgumentException(
            "No valid saved state was found for the key '" + key +
                "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
        )
}

fun asSegment(value: Any?): ChannelSegment {
    // The closed sentinel is compared by identity and reported as an error; any other value is
    // cast to a segment.
    if (value !== CLOSED_SEGMENT) {
        return value as ChannelSegment
    }
    throw IllegalStateException("Does not contain segment")
}

fun descriptorHashCode(descriptor: Descriptor, typeParameters: Array<Descriptor>): Int {
    // The name and type-parameter hashes combine in the usual 31-multiplier style, and a null
    // element name or kind counts as 0.
    val result = descriptor.name().hashCode() * 31 + typeParameters.contentHashCode()
    var namesHash = 1
    // Each pass builds its own DescriptorElements iterator, since an iterator is used up after one
    // pass.
    val names = DescriptorElements(descriptor)
    while (names.hasNext()) {
        namesHash = namesHash * 31 + (names.next().name()?.hashCode() ?: 0)
    }
    var kindsHash = 1
    val kinds = DescriptorElements(descriptor)
    while (kinds.hasNext()) {
        kindsHash = kindsHash * 31 + (kinds.next().kind()?.hashCode() ?: 0)
    }
    return (result * 31 + namesHash) * 31 + kindsHash
}

/**
 * The header an extension message for [recipient] must carry.
 */
fun extensionHeader(message: ExtensionMessage, recipient: String): JsonObject {
    return buildJsonObject {
        // v goes in as the number 1, matching the requireLong check in openExtensionMessage.
        put("v", JsonPrimitive(1))
        put("kind", "torderel.ext")
        put("team", message.team)
        put("channel", message.channel)
        // getValue throws if the inner message header has no keyVersion.
        put("keyVersion", message.header.getValue("keyVersion"))
        // The id joins "x1:", the inner message id and the recipient, so each recipient's copy has
        // its own id.
        put("id", "x1:" + message.id + ":" + recipient)
        put("from", message.from)
        put("to", recipient)
    }
}

fun isClosedSegment(value: Any?): Boolean {
    return value === CLOSED_SEGMENT
}

fun isSoftKeyboardEvent(event: KeyEvent): Boolean {
    // Tests the flag bit, ignoring the other flags on the event.
    return (event.flags and KeyEvent.FLAG_SOFT_KEYBOARD) == KeyEvent.FLAG_SOFT_KEYBOARD
}

fun isNearZero(value: Float): Boolean {
    // NaN counts as near zero; otherwise the magnitude must be strictly below 0.5, so 0.5 itself
    // is not near zero.
    return value.isNaN() || Math.abs(value) < 0.5f
}

/**
 * Requires exactly length characters from 0-9 and a-f; for example "0a1f" passes for length 4,
 * while "0A1F" fails because uppercase is rejected.
 */
fun isLowerHex(value: String, length: Int): Boolean {
    if (value.length != length) return false
    for (i in value.indices) {
        val ch = value[i]
        if (ch !in '0'..'9' && ch !in 'a'..'f') return false
    }
    return true
}
