/*
 * Stands in for OkHttp's Task as a TaskLoop runs it: a named block and the queue (context) it was
 * scheduled on.
 */
package app.core;

public final class ScheduledTask {
    public final String name;
    public final TaskContext context;
    public final Runnable block;

    public ScheduledTask(String name, TaskContext context, Runnable block) {
        this.name = name;
        this.context = context;
        this.block = block;
    }

    @Override
    public String toString() {
        return name;
    }
}
