/*
 * Stand-in for Compose foundation's prefetch request: one lazy item (index) to compose and measure
 * ahead with the given constraints. The stand-in lays items out when they are shown, so running a
 * request only marks it done; a cancelled request is skipped.
 */
package app.core;

public final class PrefetchRequest implements StatusCodeHolder {
    public final ou1 executor;
    public final int index;
    public final AssistantService owner;
    public final PrefetchParams params;
    public Object constraints;
    public boolean cancelled;
    public boolean done;

    public PrefetchRequest(ou1 executor, int index, AssistantService owner, PrefetchParams params) {
        this.executor = executor;
        this.index = index;
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    void run() {
        if (!cancelled) {
            done = true;
        }
    }
}
