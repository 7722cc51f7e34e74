/*
 * Stands in for kotlinx.coroutines' JobNode (a handler in a job's list of listeners) under the
 * member names its subclasses use: getOnCancelling is isOnCancelling or handlesCancelling, invoke
 * is notifyParent, and getParent is the job the node sits in. The library's JobNode does the work.
 */
package app.core;

import kotlinx.coroutines.Job;

public abstract class JobNode extends kotlinx.coroutines.JobNode {
    @Override
    public boolean getOnCancelling() {
        return isOnCancelling();
    }

    public boolean isOnCancelling() {
        return handlesCancelling();
    }

    public boolean handlesCancelling() {
        return false;
    }

    @Override
    public void invoke(Throwable cause) {
        notifyParent(cause);
    }

    public void notifyParent(Throwable cause) {
    }

    public Job getParent() {
        return getJob();
    }
}
