/*
 * Ties a job node to a parent Job. A child's cancellation is forwarded to this node's own job, and
 * notifyParent reports that job to the parent, whatever the cause.
 */
package app.core;

public final class ChildJobHandle extends JobNode implements ChildHandle {
    public final Job parent;

    public ChildJobHandle(Job job) {
        this.parent = job;
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return getJob().cancelChild(cause);
    }

    @Override
    public final boolean getOnCancelling() {
        return true;
    }

    @Override
    public final void notifyParent(Throwable cause) {
        this.parent.parentCancelled(getJob());
    }
}
