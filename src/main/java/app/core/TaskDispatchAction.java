/*
 * The small actions built as TaskDispatchAction(kind, target, argument): each is TaskDispatcher2's case of that
 * kind (5 opens the avatar editor and refreshes the avatar store, 16 the composer's slot path of
 * a context element, 27 a gateway session's select), handed on as a no-argument function.
 */
package app.core;

public final class TaskDispatchAction implements db1 {
    private final TaskDispatcher2 task;

    public TaskDispatchAction(int kind, Object target, Object argument) {
        this.task = new TaskDispatcher2(kind, target, argument);
    }

    @Override
    public Object a() {
        return task.invoke();
    }
}
