/*
 * The lazy value of a RemoteTask (kind 0): its latest message, or null when it has none.
 */
package app.core;

public final class RemoteTaskInitializer implements Supplier2 {
    public final int kind;
    public final RemoteTask task;

    public RemoteTaskInitializer(int kind, RemoteTask task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public Object invoke() {
        return task.messages.isEmpty() ? null : task.messages.get(task.messages.size() - 1);
    }
}
