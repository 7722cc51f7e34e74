/*
 * Applies a sync plan for one key, either from a decision payload (kind 0) or from a task id plus
 * an expected revision (any other kind). Both paths stop early when the manager is disabled or an
 * operation is already active for the key. They then look the task up in the store and build a
 * plan. The plan goes to manager.applyPlan with a check object, and complete is called only when
 * applyPlan returns non-null.
 */
package app.core

class SyncTaskRunner(
    private val key: String,
    private val input: Any,
    private val manager: CommandManager,
    private val extra: Any,
    private val kind: Int,
) {
    // The form the Java callers build, with the unused completion slot of a suspend lambda.
    constructor(key: String, input: Any, manager: CommandManager, extra: Any, completion: Any?, kind: Int) :
        this(key, input, manager, extra, kind)

    suspend operator fun invoke() {
        when (kind) {
            0 -> applyDecision()
            else -> applyTask()
        }
    }

    private suspend fun applyDecision() {
        val payload = input as DecisionPayload
        val target = DecisionTarget(key, payload.decisionId)
        val statusKey = syncKey(key, payload.taskId)
        // Returns without any status change when the store already holds this decision, so
        // repeated calls for the same decision do nothing.
        if (!manager.enabled ||
            manager.stateView.value.activeOperation(key) != null ||
            manager.stateView.value.hasDecision(key, payload.decisionId)
        ) {
            return
        }
        val task = manager.stateView.value.findTask(key, payload.taskId)
        // A payload that is no longer current, or a task that no longer exists, is marked
        // invalidated with DECISION_CHANGED and triggers a refresh; nothing is applied.
        if (!manager.isCurrent(payload, key) || task == null) {
            manager.setStatus(statusKey, SyncInvalidated(ChangeReason.DECISION_CHANGED))
            manager.refresh()
            return
        }
        // extra must be a function from the task body to a SyncPlan. A SyncFormatException it
        // throws is stored as SyncFailed with its detail.
        val plan = try {
            @Suppress("UNCHECKED_CAST")
            val convert = extra as (Any?) -> Any?
            convert(task.body) as SyncPlan
        } catch (e: SyncFormatException) {
            manager.setStatus(statusKey, SyncFailed(e.detail))
            return
        }
        // Any earlier status for this task is cleared before the plan is applied.
        manager.setStatus(statusKey, null)
        val result = manager.applyPlan(target, key, plan, DecisionCheck(manager, payload, key, null, 2))
        if (result != null) {
            manager.complete(target)
        }
    }

    private suspend fun applyTask() {
        val taskId = input as String
        val target = TaskTarget(key, taskId)
        if (manager.enabled && manager.stateView.value.activeOperation(key) == null) {
            val existing = manager.stateView.value.results[target]
            // A result that is already settled means the target was handled, so nothing happens,
            // not even the invalidation status below.
            if (existing == null || !existing.isSettled()) {
                var task = manager.stateView.value.findTask(key, taskId)
                if (task != null) {
                    val revision = extra as String
                    // A task whose revision moved on or that the store rejects is treated as changed.
                    if (task.revision != revision || !manager.stateView.value.accepts(key, task)) {
                        task = null
                    }
                    if (task != null) {
                        val plan = try {
                            planFor(task)
                        } catch (e: SyncFormatException) {
                            // Unlike the decision path, a format error here returns without
                            // setting any status.
                            return
                        }
                        val result = manager.applyPlan(target, key, plan, TaskCheck(1, null, 4))
                        if (result != null) {
                            manager.complete(target)
                        }
                        return
                    }
                }
                // Reached when the task is missing, its revision differs from extra, or the store
                // does not accept it.
                manager.setStatus(syncKey(key, taskId), SyncInvalidated(ChangeReason.TASK_CHANGED))
            }
        }
    }
}
