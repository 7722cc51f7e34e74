/*
 * A two-argument function over a captured string, its behaviour chosen by kind. Kind 20 maps a
 * board task (keyed by task id) after the device in value was removed from the team: a task
 * assigned to that device loses its assignee, acceptance, executor and assignment, and every
 * other task is returned unchanged.
 */
package app.core;

public final class StringArgLambda {
    public final String value;
    public final int kind;

    public StringArgLambda(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public final Object apply(Object key, Object arg) {
        BoardTask task = (BoardTask) arg;
        if (!Equality.equal(task.assignee, value)) {
            return task;
        }
        return BoardTask.copy(task, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0x3C87C);
    }
}
