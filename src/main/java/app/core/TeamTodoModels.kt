/*
 * What a team todo card and a bot message card show: the todo with its team and the evidence that
 * decided its state, the bots assigned to it, and a bot's message with its per-device delivery;
 * the team's devices and tasks.
 */
package app.core

import kotlinx.serialization.json.JsonObject

data class BotAssignment(val approval: String?, val scope: String?)

class TeamPerson(val id: String, val name: String, val isSelf: Boolean)

class TeamDevice(val id: String, val publicKey: String, val revoked: Boolean)

class Team(
    val id: String,
    val name: String,
    val members: List<TeamPerson>,
    val devices: Map<String, TeamDevice>,
    val taskAccess: Map<String, TaskAccess> = emptyMap(),
)

/** What a team task allows: who may write, in which channel and topic, under which key version, and to whom. */
class TaskAccess(
    val id: String,
    val channel: String,
    val topic: String,
    val keyVersion: Long,
    val active: Boolean,
    val closed: Boolean,
    // The devices taking part in the task.
    val devices: List<String>,
) {
    fun allows(from: String, payload: JsonObject): Boolean = from in devices

    /** Every other device of the task, in order. */
    fun recipientsFor(from: String): List<String> = devices.filter { it != from }
}

class TeamTodo(
    val id: String,
    val title: String,
    val description: String,
    // The member who assigned it.
    val sourceId: String,
    val status: String,
    // This member's own answer: pending, accepted or declined.
    val response: String?,
    val dueAt: Long?,
    val pmBot: BotAssignment?,
    val secretaryBot: BotAssignment?,
    // The item this todo was made from, if any.
    val link: TeamTodo?,
)

class EvidenceOperation(val id: String, val mark: OperationMark)

class TodoEvidence(
    val kind: EvidenceKind,
    val state: String?,
    val provisionalAction: ProvisionalAction?,
    val operations: List<EvidenceOperation>,
    val retryTarget: String?,
    // Whether the evidence state wins over the member's own response.
    val overridesResponse: Boolean,
)

class TeamTodoEntry(val team: Team, val todo: TeamTodo, val evidence: TodoEvidence?)

class BotMessage(
    val role: String,
    val signer: String,
    val approval: String?,
    val scope: String?,
    val text: String,
    val deliveries: Map<String, DeliveryState>,
)

typealias BuilderList = Collection<*>

/** The to-dos a team activity lists (its rows of assigned tasks, kept in channels), of [teamId] only when one is named. */
@Suppress("UNCHECKED_CAST")
fun TeamActivityState.todos(teamId: String?): List<AssignedTask> {
    val tasks = (channels as List<AssignedTask>).associateBy { it.rowId }
    return rows.mapNotNull { tasks[(it as TaskRow).id] }.filter { teamId == null || it.team.teamId == teamId }
}

/**
 * A listed to-do as its card (TeamTodoCard) reads it: its team's members, who assigned it and this
 * account's answer. No member is marked as this device's (the rows carry no such mark), nothing
 * reports a task's progress (its evidence) and no file shows a to-do's link.
 */
fun AssignedTask.todoEntry(): TeamTodoEntry {
    val people = team.members.map { (id, member) -> TeamPerson(id, member.displayName, false) }
    val bot = { member: BoardMember? -> member?.let { BotAssignment(it.approvedBy, it.scopeId) } }
    val todo = TeamTodo(task.taskId, task.title, task.description, requireNotNull(task.assignment).assignedBy, task.status,
        task.acceptance, task.due, bot(task.pm), bot(task.secretary), null)
    return TeamTodoEntry(Team(team.teamId, team.name, people, emptyMap()), todo, null)
}
