/*
 * Stands in for kotlinx.coroutines' JobSupport as its child-completion node (ResumeOnCancel) calls
 * it. The library keeps a job's finishing state and its waits for children private, so those
 * calls fail plainly; nothing in the app makes such a node. nextChild walks the node list as the
 * library does, and afterCompletion is the library's.
 */
package app.core;

import kotlinx.coroutines.internal.LockFreeLinkedListHead;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class JobSupportCore extends kotlinx.coroutines.JobSupport {
    protected JobSupportCore(boolean active) {
        super(active);
    }

    /** The next child node after node in its job's list, or null at the list's end. */
    public static ChildJobHandle nextChild(ChildJobHandle node) {
        LockFreeLinkedListNode current = node;
        while (current.isRemoved()) {
            current = current.getPrevNode();
        }
        while (true) {
            current = current.getNextNode();
            if (current.isRemoved()) {
                continue;
            }
            if (current instanceof ChildJobHandle) {
                return (ChildJobHandle) current;
            }
            if (current instanceof LockFreeLinkedListHead) {
                return null;
            }
        }
    }

    public boolean tryWaitForChild(FinishingState state, ChildJobHandle child, Object proposedUpdate) {
        throw new UnsupportedOperationException("JobSupport.tryWaitForChild is private to kotlinx.coroutines");
    }

    public Object finalState(FinishingState state, Object proposedUpdate) {
        throw new UnsupportedOperationException("JobSupport.finalizeFinishingState is private to kotlinx.coroutines");
    }

    @Override
    public void afterCompletion(Object state) {
        super.afterCompletion(state);
    }
}
