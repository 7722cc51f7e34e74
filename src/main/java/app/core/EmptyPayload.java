/*
 * A deliverable's download outcome once it has been fetched and nothing waits on it any more
 * (CoroutineTask sets it through CommandManager.setError).
 */
package app.core;

public final class EmptyPayload implements Outcome {
    public static final EmptyPayload INSTANCE = new EmptyPayload();

    private EmptyPayload() {
    }
}
