/*
 * Stands in for kotlinx.coroutines' JobSupport.Finishing as ResumeOnCancel reads it: the list of a
 * completing job's nodes, which is closed to new children once none is left to wait for.
 */
package app.core;

import kotlinx.coroutines.internal.LockFreeLinkedListHead;

public final class FinishingState {
    public final NodeList list = new NodeList();

    /** The job's node list (NodeList); close forbids the additions that permission names. */
    public static final class NodeList extends LockFreeLinkedListHead {
        public void close(IntHolder permission, int bits) {
            close(bits);
        }
    }
}
