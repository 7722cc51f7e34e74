/*
 * Collects a single deferred call to invalidateNodes for a view owner and keeps a dirty list and a
 * pending list of nodes.
 */
package app.core;

public final class InvalidationTracker {
    public final NodeList dirtyNodes;
    public boolean scheduled;
    public final NodeHost nodeHost;
    public final ViewConfig owner;
    public final NodeList pendingNodes;

    public InvalidationTracker(NodeHost nodeHost, ViewConfig owner) {
        this.nodeHost = nodeHost;
        this.owner = owner;
        NodeList defaultSizeIntList = ListDefaults.DEFAULT;
        this.dirtyNodes = new NodeList();
        this.pendingNodes = new NodeList();
    }

    /**
     * The scheduled flag makes repeat calls return at once. This class never clears it, so only
     * the first call enqueues anything until another writer resets the public field.
     */
    public final void scheduleInvalidation() {
        if (this.scheduled) {
            return;
        }
        CheckCurrentReference adapter = new CheckCurrentReference(0, this, InvalidationTracker.class, "invalidateNodes", "invalidateNodes()V", 0, 21);
        ItemQueue expediteQueue = this.owner.pendingQueue;
        // The indexOf check keeps the same callback from going into the owner's pendingQueue
        // twice.
        if (expediteQueue.indexOf(adapter) < 0) {
            expediteQueue.add(adapter);
        }
        this.scheduled = true;
    }
}
