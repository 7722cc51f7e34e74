/*
 * Stands in for kotlinx.coroutines' CancellableContinuation as compiled code resumes it (resume is
 * resumeWith with a value): the signal that the lifecycle-repeat observer gives on ON_DESTROY.
 */
package app.core;

public interface CompletionSignal {
    void resume(Object result);
}
