/*
 * The thread and turn that a dispatch started on the host.
 */
package app.core;

public final class ThreadRef {
    public final String threadId;
    public final String turnId;

    public ThreadRef(String threadId, String turnId) {
        this.threadId = threadId;
        this.turnId = turnId;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ThreadRef)) {
            return false;
        }
        ThreadRef ref = (ThreadRef) other;
        return Equality.areEqual(threadId, ref.threadId) && Equality.areEqual(turnId, ref.turnId);
    }

    @Override
    public final int hashCode() {
        return threadId.hashCode() * 31 + turnId.hashCode();
    }
}
