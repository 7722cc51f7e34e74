/*
 * Stands in for OkHttp's TaskQueue as a scheduled task names it: the queue's name, which its
 * timing lines show.
 */
package app.core;

public final class TaskContext {
    public final String name;

    public TaskContext(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
