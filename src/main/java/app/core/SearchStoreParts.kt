/*
 * The names SearchStore reads the team activity under, joined to what the app holds. The state is
 * the Java TeamActivityState: loading is busy, refreshing reading, loaded ready, a load error's
 * text applied; the rows listed are AssignedTasks (ActivityRow, keyed by row id) kept in
 * channels; a search by team keeps its channels in channels, its group channels in reports and
 * its pending pairing as preview. The filter is the listing's SyncScope, and a listing page's
 * cursor (next, read as assignments) is the baseline of the next build, its restart the injected
 * ids a build asks to be rebuilt from.
 */
package app.core

typealias ActivityFilter = SyncScope
typealias ActivityRow = AssignedTask

/** A row of a task assigned through a team, listed under the task's id. */
fun ActivityRow(team: PageItem, task: BoardTask, progress: TaskProgress?): AssignedTask =
    AssignedTask(team, task, task.taskId, progress)

val AssignedTask.key: String get() = rowId

/** What load asks for: a team to search by, or null for the listing under filter. */
class SearchRequest(val query: String?, val filter: SyncScope)

fun TeamActivityState(
    rows: List<*>? = null,
    channels: Map<String, AssignedTask>? = null,
    filter: SyncScope = SyncScope.ALL,
    assignments: ByteBody? = null,
    groups: List<*>? = null,
    records: List<*>? = null,
    pending: ChannelPreview? = null,
    loaded: Boolean = false,
    lastUpdatedMillis: Long? = null,
): TeamActivityState = TeamActivityState(
    rows ?: emptyList<Any?>(),
    LinkedHashMap<Any?, Any?>(),
    filter,
    assignments,
    records ?: channels?.values?.toList() ?: emptyList<Any?>(),
    groups ?: emptyList<Any?>(),
    pending,
    loaded,
    null,
    null,
    lastUpdatedMillis,
    16384 or 32768,
)

val TeamActivityState.loading: Boolean get() = busy

val TeamActivityState.refreshing: Boolean get() = reading

@Suppress("UNCHECKED_CAST")
fun TeamActivityState.copy(
    loading: Boolean = busy,
    refreshing: Boolean = reading,
    failed: Boolean = this.failed,
    loadFailed: Boolean = failed,
    entries: List<*> = rows,
    errorText: String? = applied,
    decisionTeams: Set<String> = this.decisionTeams as Set<String>,
    proofExpiry: Long? = this.proofExpiry,
    lastUpdatedMillis: Long? = this.lastUpdatedMillis,
): TeamActivityState = TeamActivityState(
    entries, assignments, filter, next, channels, reports, preview, ready, loading, loadFailed, refreshing,
    errorText, decisionTeams, proofExpiry, manager, personalError, retry, lastUpdatedMillis,
)

fun TaggedHolder.buildRows(filter: SyncScope, records: List<AssignedTask>, baseline: ByteBody?): SyncPage =
    TaggedHolder.buildRows(this, records, filter, baseline)

val SyncPage.assignments: ByteBody? get() = next

val SyncPage.injectedIds: ByteBody? get() = restart

/** The team's channels. */
suspend fun ChannelSync.parseRecords(team: String): List<TeamPreview> = channels(team)

/** The team's group channels (all but the direct ones). */
suspend fun ChannelSync.findGroups(team: String): List<TeamPreview> = channels(team).filter { it.kind != "direct" }

/** The team's pending direct-channel pairing, if any. */
suspend fun ChannelSync.findPending(team: String): Pairing? = pairing(team)
