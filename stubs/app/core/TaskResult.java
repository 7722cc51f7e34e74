/*
 * Stands in for Play services' Task as bundled into app.core: here a task that is already
 * complete, with a result or with the exception that failed it.
 */
package app.core;

public final class TaskResult {
    private final Object result;
    private final Exception exception;

    public TaskResult(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    // Play's Tasks.forResult: a task that succeeded with result.
    public static TaskResult completed(Object result) {
        return new TaskResult(result, null);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    // The exception that failed the task, or null.
    public Exception getException() {
        return exception;
    }

    public Object getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public TaskResult addOnCompleteListener(Callback listener) {
        listener.onResult(this);
        return this;
    }

    // As Kotlin callers pass a lambda (Play's OnCompleteListener).
    public TaskResult addOnCompleteListener(java.util.function.Consumer<TaskResult> listener) {
        listener.accept(this);
        return this;
    }
}
