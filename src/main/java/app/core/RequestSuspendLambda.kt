/*
 * Builds a suspend handler that routes a request by the user's entry in the store snapshot: with
 * no entry it creates a roster, with an "owned" key it joins a group, and otherwise it sends an
 * invite request.
 */
package app.core

import kotlinx.serialization.json.JsonObject

internal typealias RequestSuspendLambda = suspend (
    ActivityRow,
    InviteResponse,
    String,
) -> Unit

/**
 * requireNotNull throws if the task has no assignment, and a snapshot value that is not a
 * JsonObject counts as no entry.
 */
internal fun requestAction(
    store: StoreHolder,
    roster: RosterRepository,
    groups: GroupManager,
    invites: InviteSync,
): RequestSuspendLambda = { entry, response, s ->
    val userId = entry.team.id
    val task = entry.task
    val assignment = requireNotNull(task.assignment)
    val eventId = assignment.eventId
    val relation = (store.source as SnapshotSource).snapshot()[userId] as? JsonObject
    when {
        relation == null -> roster.createRoster(userId, task.taskId, eventId, response, s)
        "owned" in relation -> groups.joinGroup(userId, task.taskId, eventId, response, s)
        else -> invites.sendRequest(userId, task.taskId, eventId, response, s)
    }
}
