/*
 * Ties a job node to a parent Job. A child's cancellation is forwarded to this node's own job, and
 * notifyParent reports that job to the parent, whatever the cause.
 */
package app.core;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;

public final class ChildJobHandle extends JobNode implements ChildHandle {
    public final ChildJob parent;

    public ChildJobHandle(ChildJob job) {
        this.parent = job;
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return getJob().childCancelled(cause);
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
